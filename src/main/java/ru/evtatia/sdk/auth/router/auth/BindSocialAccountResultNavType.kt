/*
 * Carries an optional BindSocialAccountResult between screens by encoding it to JSON with the
 * injected Json. Plain JSON is written to a Bundle and escaped JSON to a route, and both read
 * paths decode with the same Json instance.
 */
package ru.evtatia.sdk.auth.router.auth

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.json.Json
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult

/**
 * BindSocialAccountResultNavType — тип аргумента навигации для [BindSocialAccountResult] c сериализацией через [Json].
 */
internal class BindSocialAccountResultNavType(
    isNullableAllowed: Boolean,
    private val json: Json
) : NavType<BindSocialAccountResult?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): BindSocialAccountResult? {
        return bundle.getString(key)?.let { json.decodeFromString<BindSocialAccountResult?>(it) }
    }

    override fun parseValue(value: String): BindSocialAccountResult? {
        return json.decodeFromString<BindSocialAccountResult?>(Uri.decode(value))
    }

    override fun put(bundle: Bundle, key: String, value: BindSocialAccountResult?) {
        bundle.putString(key, json.encodeToString(value))
    }

    override fun serializeAsValue(value: BindSocialAccountResult?): String {
        // An object such as {"k":1} becomes %7B%22k%22%3A1%7D. parseValue decodes that back to the
        // same JSON before parsing it.
        return Uri.encode(json.encodeToString(value))
    }
}
