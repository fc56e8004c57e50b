/*
 * Carries a WrappedOffsetDateTime as a navigation argument: get rebuilds it via
 * WrappedOffsetDateTime.Companion.fromString, and parseValue, put and serializeAsValue pass
 * WrappedOffsetDateTime.serializer() to the json field.
 */
package ru.evtatia.sdk.auth.router.account

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import wa.c_2

class WrappedOffsetDateTimeNavType9(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<WrappedOffsetDateTime>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        return bundle.getString(key)?.let { WrappedOffsetDateTime.Companion.fromString(json, it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime {
        return json.a(Uri.decode(value), WrappedOffsetDateTime.serializer())
    }

    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime) {
        bundle.putString(key, json.b(WrappedOffsetDateTime.serializer(), value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime): String {
        // Uri.encode makes the String fit a route by escaping characters such as '?' as %3F, which
        // parseValue decodes before parsing.
        return Uri.encode(json.b(WrappedOffsetDateTime.serializer(), value))
    }
}
