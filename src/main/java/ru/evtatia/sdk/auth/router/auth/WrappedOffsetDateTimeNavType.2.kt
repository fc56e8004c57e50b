package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * Carries WrappedOffsetDateTime through navigation as JSON. The Bundle stores raw JSON, while
 * route strings carry the URI-encoded form.
 */
internal class WrappedOffsetDateTimeNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<WrappedOffsetDateTime>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        // A missing key returns null, even though the declared type is non-null.
        return bundle.getString(key)
            ?.let { json.decodeFromString(WrappedOffsetDateTime.serializer(), it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime {
        // Undoes serializeAsValue's encoding; parsing the still-encoded string would fail.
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
