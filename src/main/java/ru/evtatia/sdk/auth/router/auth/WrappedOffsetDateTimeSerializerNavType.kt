/*
 * Serializes a non-null WrappedOffsetDateTime as a navigation argument through the injected Json.
 * Raw JSON goes into the Bundle and URI-escaped JSON goes into the route.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime

/**
 * WrappedOffsetDateTimeSerializerNavType — тип аргумента навигации для [WrappedOffsetDateTime] c сериализацией через [Json].
 */
internal class WrappedOffsetDateTimeSerializerNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<WrappedOffsetDateTime>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        // Can still return null because the key may be absent, so it decodes as the nullable type
        // even though put only ever writes a non-null value.
        return bundle.getString(key)?.let { json.decodeFromString<WrappedOffsetDateTime?>(it) }
    }

    override fun parseValue(value: String): WrappedOffsetDateTime {
        // Decodes as non-null, so route text that is the JSON literal null makes decoding throw
        // instead of returning null.
        return json.decodeFromString<WrappedOffsetDateTime>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime) {
        bundle.putString(key, json.encodeToString<WrappedOffsetDateTime>(value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime): String {
        return Uri.encode(json.encodeToString<WrappedOffsetDateTime>(value))
    }
}
