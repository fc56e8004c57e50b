/*
 * Converts a WrappedOffsetDateTime to and from navigation argument text, keeping the json field's
 * String as is in a Bundle and percent-encoded in a route.
 */
package ru.evtatia.sdk.auth.router.account

import U8.H_2
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import wa.c_2

class WrappedOffsetDateTimeNavType7(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<WrappedOffsetDateTime>(isNullableAllowed) {

    /**
     * Returns null without parsing when the Bundle has no string under key, because let runs only
     * on a non-null result.
     */
    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        return bundle.getString(key)?.let { WrappedOffsetDateTime.Companion.fromString(json, it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime {
        return WrappedOffsetDateTime.Companion.fromString(json, Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime) {
        bundle.putString(key, json.b(H_2.C(WrappedOffsetDateTime.serializer()), value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime): String {
        return Uri.encode(json.b(H_2.C(WrappedOffsetDateTime.serializer()), value))
    }
}
