/*
 * Lets navigation carry an optional WrappedOffsetDateTime by converting it to and from JSON with
 * the supplied Json. put and get work with plain JSON, while serializeAsValue and parseValue work
 * with URI-escaped JSON.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * WrappedOffsetDateTimeNavType2 — тип аргумента навигации для [WrappedOffsetDateTime] c сериализацией через [Json].
 */
internal class WrappedOffsetDateTimeNavType2(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<WrappedOffsetDateTime?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        // Returns null both when the key is absent and when put stored the JSON literal null. Any
        // other text must be valid JSON for the type, or decoding throws.
        return bundle.getString(key)?.let { json.decodeFromString<WrappedOffsetDateTime?>(it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime? {
        return json.decodeFromString<WrappedOffsetDateTime?>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime?) {
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime?): String {
        return Uri.encode(json.encodeToString(value))
    }
}

/**
 * Uses the same JSON-in-Bundle and URI-encoded-route scheme as WrappedOffsetDateTimeNavType.
 */
internal class WrappedOffsetDateTimeNavType6(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<WrappedOffsetDateTime>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        // A missing key returns null, even though the declared type is non-null.
        return bundle.getString(key)
            ?.let { json.decodeFromString(WrappedOffsetDateTime.serializer(), it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime {
        // Undoes serializeAsValue's encoding before the JSON is parsed.
        val wrappedOffsetDateTimeJson = Uri.decode(value)
        return json.decodeFromString(WrappedOffsetDateTime.serializer(), wrappedOffsetDateTimeJson)
    }

    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime) {
        bundle.putString(key, json.encodeToString(WrappedOffsetDateTime.serializer(), value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime): String {
        // Encoding keeps JSON quotes, braces and slashes from being read as route syntax.
        return Uri.encode(json.encodeToString(WrappedOffsetDateTime.serializer(), value))
    }
}
