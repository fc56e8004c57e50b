/*
 * Lets a WrappedOffsetDateTime travel as a navigation argument, in a Bundle as plain text and in a
 * route as the same text percent-encoded.
 */
package ru.evtatia.sdk.auth.router.account

import U8.H_2
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import wa.c_2

class WrappedOffsetDateTimeNavType5(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<WrappedOffsetDateTime>(isNullableAllowed) {

    /**
     * Reads rebuild the value through WrappedOffsetDateTime.Companion.fromString; a missing key
     * yields null from getString and skips that call.
     */
    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        return bundle.getString(key)?.let { WrappedOffsetDateTime.Companion.fromString(json, it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime {
        return WrappedOffsetDateTime.Companion.fromString(json, Uri.decode(value))
    }

    /**
     * put applies no escaping, which matches get reading the stored string as is.
     */
    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime) {
        bundle.putString(key, json.b(H_2.C(WrappedOffsetDateTime.serializer()), value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime): String {
        return Uri.encode(json.b(H_2.C(WrappedOffsetDateTime.serializer()), value))
    }
}
