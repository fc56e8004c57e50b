/*
 * Moves a nullable CountryCallingCode through navigation as JSON produced by the given Json. get
 * and put keep plain JSON under the key, while serializeAsValue adds URI escaping and parseValue
 * removes it.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/**
 * CountryCallingCodeNavType — тип аргумента навигации для [CountryCallingCode] c сериализацией через [Json].
 */
internal class CountryCallingCodeNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<CountryCallingCode?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): CountryCallingCode? {
        return bundle.getString(key)?.let { json.decodeFromString<CountryCallingCode?>(it) }
    }

    override fun parseValue(value: String): CountryCallingCode? {
        return json.decodeFromString<CountryCallingCode?>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: CountryCallingCode?) {
        // A null value is encoded as the JSON literal null, so the key still holds a string and
        // get decodes it back to null. A missing key also yields null.
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: CountryCallingCode?): String {
        return Uri.encode(json.encodeToString(value))
    }
}
