/*
 * Carries an optional Account as a navigation argument; the type is nullable, so put and
 * serializeAsValue accept null and get may return it.
 */
package ru.evtatia.sdk.auth.router.account

import U8.H_2
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.model.Account
import wa.c_2

class AccountNavType8(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<Account?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): Account? {
        return bundle.getString(key)?.let { json.a(it, H_2.C(Account.serializer())) }
    }

    /**
     * Only route text is percent-encoded, so Uri.decode is needed here but not in get.
     */
    override fun parseValue(value: String): Account? {
        return json.a(Uri.decode(value), H_2.C(Account.serializer()))
    }

    override fun put(bundle: Bundle, key: String, value: Account?) {
        bundle.putString(key, json.b(H_2.C(Account.serializer()), value))
    }

    override fun serializeAsValue(value: Account?): String {
        return Uri.encode(json.b(H_2.C(Account.serializer()), value))
    }
}
