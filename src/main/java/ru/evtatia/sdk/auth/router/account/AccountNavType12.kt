/*
 * Carries a List<Account> as a navigation argument: put and get keep the String built by the json
 * field in a Bundle, and serializeAsValue and parseValue carry that String percent-encoded in a
 * route.
 */
package ru.evtatia.sdk.auth.router.account

import U8.H_2
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.model.Account
import va.d_2
import wa.c_2

class AccountNavType12(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<List<Account>>(isNullableAllowed) {

    /**
     * An absent key gives null from getString, so let is skipped and null is returned without
     * calling json.a.
     */
    override fun get(bundle: Bundle, key: String): List<Account>? {
        return bundle.getString(key)?.let { json.a(it, H_2.C(d_2(Account.serializer(), 0))) }
    }

    override fun parseValue(value: String): List<Account> {
        return json.a(Uri.decode(value), d_2(Account.serializer(), 0))
    }

    override fun put(bundle: Bundle, key: String, value: List<Account>) {
        bundle.putString(key, json.b(d_2(Account.serializer(), 0), value))
    }

    override fun serializeAsValue(value: List<Account>): String {
        return Uri.encode(json.b(d_2(Account.serializer(), 0), value))
    }
}
