/*
 * Turns an optional WrappedOffsetDateTime into a navigation argument. The given Json encodes it,
 * the Bundle side keeps the JSON as is, and the route side wraps it in Uri encoding that
 * parseValue removes.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * WrappedOffsetDateTimeNavType3 — тип аргумента навигации для [WrappedOffsetDateTime] c сериализацией через [Json].
 */
internal class WrappedOffsetDateTimeNavType3(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<WrappedOffsetDateTime?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        return bundle.getString(key)?.let { json.decodeFromString<WrappedOffsetDateTime?>(it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime? {
        // Uri.decode must run before decoding, since the route holds escaped text such as %22 for
        // each quote. A null value arrives as plain null and decodes to null.
        return json.decodeFromString<WrappedOffsetDateTime?>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime?) {
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime?): String {
        return Uri.encode(json.encodeToString(value))
    }
}
