package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * Uses the same JSON-in-Bundle and URI-encoded-route scheme as WrappedOffsetDateTimeNavType.
 */
internal class WrappedOffsetDateTimeNavType2(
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
