/*
 * Carries a list of Account objects as a navigation argument by turning it into JSON text with the
 * supplied Json instance. The list is stored as raw JSON in a Bundle and as URI-escaped JSON in a
 * route.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.encodeToString
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.model.Account

/**
 * AccountNavType — тип аргумента навигации для списка [Account] c сериализацией через [Json].
 */
internal class AccountNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<List<Account>>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): List<Account>? {
        return bundle.getString(key)?.let { json.decodeFromString<List<Account>?>(it) }
    }

    override fun parseValue(value: String): List<Account> {
        // Undoes serializeAsValue. An empty list travels as %5B%5D, which Uri.decode turns back
        // into [] before decoding. Malformed JSON makes the decoder throw.
        return json.decodeFromString<List<Account>>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: List<Account>) {
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: List<Account>): String {
        return Uri.encode(json.encodeToString(value))
    }
}

/**
 * NavType for an optional Account. The Bundle holds raw JSON, while route strings hold the
 * URI-encoded JSON.
 */
internal class AccountNavType2(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<Account?>(isNullableAllowed) {
    override fun get(bundle: Bundle, key: String): Account? {
        // A missing key yields null instead of throwing.
        return bundle.getString(key)?.let { accountJson ->
            json.decodeFromString(Account.serializer().nullable, accountJson)
        }
    }

    override fun parseValue(value: String): Account? {
        // Reverses the Uri.encode applied in serializeAsValue before the JSON is parsed.
        val accountJson = Uri.decode(value)
        return json.decodeFromString(Account.serializer().nullable, accountJson)
    }

    override fun put(bundle: Bundle, key: String, value: Account?) {
        // A null account is written as the JSON literal null, which the nullable serializer reads
        // back as null.
        bundle.putString(key, json.encodeToString(Account.serializer().nullable, value))
    }

    override fun serializeAsValue(value: Account?): String {
        return Uri.encode(json.encodeToString(Account.serializer().nullable, value))
    }
}
