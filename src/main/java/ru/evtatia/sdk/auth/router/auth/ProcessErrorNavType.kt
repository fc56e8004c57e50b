/*
 * Carries a non-null ProcessError through navigation as JSON built by the given Json. The JSON is
 * kept raw in a Bundle and URI-escaped in a route.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.model.ProcessError

/**
 * ProcessErrorNavType — тип аргумента навигации для [ProcessError] c сериализацией через [Json].
 */
internal class ProcessErrorNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<ProcessError>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): ProcessError? {
        // Decodes as nullable so that an absent key reads as null, while put only writes encoded
        // non-null errors.
        return bundle.getString(key)?.let { json.decodeFromString<ProcessError?>(it) }
    }

    override fun parseValue(value: String): ProcessError {
        // Decodes as non-null, so route text equal to null throws rather than yielding null.
        return json.decodeFromString<ProcessError>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: ProcessError) {
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: ProcessError): String {
        return Uri.encode(json.encodeToString(value))
    }
}
