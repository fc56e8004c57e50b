package ru.evtatia.sdk.auth.utils

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Stores T as JSON. In route strings the JSON is URI-encoded so characters like / or ? survive,
 * and the navigation library decodes it before parseValue.
 */
internal inline fun <reified T> navTypeOf(
    isNullableAllowed: Boolean,
    json: Json = Json
) = object : NavType<T?>(isNullableAllowed = isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): T? {
        // A missing key yields null without decoding.
        return bundle.getString(key)?.let { json.decodeFromString<T?>(it) }
    }

    override fun parseValue(value: String): T? {
        return json.decodeFromString<T?>(value)
    }

    override fun put(bundle: Bundle, key: String, value: T?) {
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: T?): String {
        return Uri.encode(json.encodeToString(value))
    }

}
