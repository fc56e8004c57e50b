/*
 * Moves a WrappedOffsetDateTime between navigation arguments and text: Bundle and route reads
 * rebuild it through WrappedOffsetDateTime.Companion.fromString with the json field, and writes
 * build the String with json.b.
 */
package ru.evtatia.sdk.auth.router.account

import U8.H_2
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import wa.c_2

class WrappedOffsetDateTimeNavType4(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<WrappedOffsetDateTime>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        return bundle.getString(key)?.let { WrappedOffsetDateTime.Companion.fromString(json, it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime {
        return WrappedOffsetDateTime.Companion.fromString(json, Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime) {
        bundle.putString(key, json.b(H_2.C(WrappedOffsetDateTime.serializer()), value))
    }

    /**
     * The result goes into a route, so Uri.encode escapes reserved characters, for example a space
     * becomes %20, and parseValue reverses it with Uri.decode.
     */
    override fun serializeAsValue(value: WrappedOffsetDateTime): String {
        return Uri.encode(json.b(H_2.C(WrappedOffsetDateTime.serializer()), value))
    }
}
