package ru.evtatia.sdk.auth.qrAuth.navigation

import kotlin.jvm.internal.Intrinsics
import p2.i_2
import w.f_2

object NumberUnwrapper {
    // Reads the int value first, then checks both arguments under the given parameter names.
    @JvmStatic
    fun unwrapInt(
        number: Number,
        scope: f_2?,
        scopeParamName: String,
        entry: i_2?,
        entryParamName: String
    ): Int {
        // For a fractional or oversized number, the int may be truncated or wrapped.
        val intValue = number.toInt()
        // Each check throws, naming the given parameter, when its argument is null.
        Intrinsics.checkNotNullParameter(scope, scopeParamName)
        Intrinsics.checkNotNullParameter(entry, entryParamName)
        return intValue
    }
}
