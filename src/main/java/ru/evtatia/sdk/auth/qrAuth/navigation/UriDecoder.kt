package ru.evtatia.sdk.auth.qrAuth.navigation

import android.net.Uri
import kotlin.jvm.internal.Intrinsics
import wa.c_2

object UriDecoder {
    // Decodes the string and requires both the result and the format to be non-null.
    @JvmStatic
    fun decodeUri(uri: String?, name: String, wholeJson: c_2?): String {
        val decoded: String? = Uri.decode(uri)
        // Uri.decode returns null for null input, so this check throws then.
        Intrinsics.checkNotNullExpressionValue(decoded, name)
        // A null wholeJson throws here even after decoding succeeded.
        wholeJson!!
        return decoded!!
    }
}
