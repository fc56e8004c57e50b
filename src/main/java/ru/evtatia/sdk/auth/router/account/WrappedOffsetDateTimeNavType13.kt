/*
 * Carries a WrappedOffsetDateTime as a navigation argument; reading from a Bundle or a route goes
 * through WrappedOffsetDateTime.Companion.fromString with the json field, and writing passes the
 * serializer to json.b.
 */
package ru.evtatia.sdk.auth.router.account

import U8.H_2
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import wa.c_2

class WrappedOffsetDateTimeNavType13(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<WrappedOffsetDateTime>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        return bundle.getString(key)?.let { WrappedOffsetDateTime.Companion.fromString(json, it) }
    }

    /**
     * Uri.decode must run first, since serializeAsValue percent-encodes the text, for example '/'
     * as %2F.
     */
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
