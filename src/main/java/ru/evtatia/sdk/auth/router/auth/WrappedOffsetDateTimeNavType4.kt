/*
 * Serializes an optional WrappedOffsetDateTime for navigation with the supplied Json. It stores
 * JSON under a Bundle key and URI-escaped JSON inside routes, so a value written by one path must
 * be read back by its partner.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * WrappedOffsetDateTimeNavType4 — тип аргумента навигации для [WrappedOffsetDateTime] c сериализацией через [Json].
 */
internal class WrappedOffsetDateTimeNavType4(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<WrappedOffsetDateTime?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        return bundle.getString(key)?.let { json.decodeFromString<WrappedOffsetDateTime?>(it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime? {
        return json.decodeFromString<WrappedOffsetDateTime?>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime?) {
        // Null is written as the string null rather than by leaving the key out, and get reads
        // that string back as null.
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime?): String {
        return Uri.encode(json.encodeToString(value))
    }
}
