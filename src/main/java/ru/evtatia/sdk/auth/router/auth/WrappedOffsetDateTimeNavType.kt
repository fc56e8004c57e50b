/*
 * Passes a nullable WrappedOffsetDateTime between destinations as JSON text built by the injected
 * Json. The text is stored unescaped in a Bundle and URI-escaped in a route, so each read method
 * mirrors one write method.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * WrappedOffsetDateTimeNavType — тип аргумента навигации для [WrappedOffsetDateTime] c сериализацией через [Json].
 */
internal class WrappedOffsetDateTimeNavType(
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
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime?): String {
        // Uri.encode escapes JSON punctuation so the text fits in a route: a quote becomes %22 and
        // a colon becomes %3A. The letters of null pass through unchanged.
        return Uri.encode(json.encodeToString(value))
    }
}

/**
 * Carries WrappedOffsetDateTime through navigation as JSON. The Bundle stores raw JSON, while
 * route strings carry the URI-encoded form.
 */
internal class WrappedOffsetDateTimeNavType5(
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
