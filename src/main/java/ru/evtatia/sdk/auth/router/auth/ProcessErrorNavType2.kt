/*
 * Moves a non-null ProcessError between destinations as JSON from the injected Json. put and get
 * use plain JSON in the Bundle, while serializeAsValue and parseValue use URI-escaped JSON.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * ProcessErrorNavType2 — тип аргумента навигации для [ProcessError] c сериализацией через [Json].
 */
internal class ProcessErrorNavType2(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<ProcessError>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): ProcessError? {
        // Returns null only when the key is missing. Stored text must be JSON that the Json
        // instance can decode, or it throws.
        return bundle.getString(key)?.let { json.decodeFromString<ProcessError?>(it) }
    }

    override fun parseValue(value: String): ProcessError {
        return json.decodeFromString<ProcessError>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: ProcessError) {
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: ProcessError): String {
        // Escaping keeps braces and quotes from breaking the route: { becomes %7B and a quote
        // becomes %22.
        return Uri.encode(json.encodeToString(value))
    }
}
