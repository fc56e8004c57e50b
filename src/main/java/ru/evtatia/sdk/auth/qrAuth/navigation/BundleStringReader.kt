package ru.evtatia.sdk.auth.qrAuth.navigation

import android.os.Bundle
import kotlin.jvm.internal.Intrinsics

object BundleStringReader {
    // Checks the bundle and the argument under the given parameter names, then reads the string for the key.
    @JvmStatic
    fun readString(
        bundle: Bundle?,
        bundleParamName: String,
        argument: String?,
        argumentParamName: String,
        key: String?
    ): String? {
        // The bundle is checked first, so its null is reported before the argument's.
        Intrinsics.checkNotNullParameter(bundle, bundleParamName)
        Intrinsics.checkNotNullParameter(argument, argumentParamName)
        // Yields null when the key is absent or holds a non-string value.
        return bundle!!.getString(key)
    }
}
