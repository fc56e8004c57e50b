/*
 * Passes an optional ApplicationInfo as a navigation argument, encoding it to JSON with the
 * injected Json. The JSON is kept unescaped in the Bundle and URI-escaped in the route.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.model.ApplicationInfo

/**
 * ApplicationInfoNavType — тип аргумента навигации для [ApplicationInfo] c сериализацией через [Json].
 */
internal class ApplicationInfoNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<ApplicationInfo?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): ApplicationInfo? {
        // An absent key means null. Otherwise the stored text, including the literal null written
        // by put, is decoded, and malformed text makes the decoder throw.
        return bundle.getString(key)?.let { json.decodeFromString<ApplicationInfo?>(it) }
    }

    override fun parseValue(value: String): ApplicationInfo? {
        return json.decodeFromString<ApplicationInfo?>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: ApplicationInfo?) {
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: ApplicationInfo?): String {
        return Uri.encode(json.encodeToString(value))
    }
}
