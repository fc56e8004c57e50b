/*
 * Carries a List<CountryCallingCode> as a navigation argument; put and get share an unescaped
 * String in a Bundle, while serializeAsValue and parseValue share a Uri-encoded one, so each pair
 * must stay in step.
 */
package ru.evtatia.sdk.auth.router.account

import U8.H_2
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import va.d_2
import wa.c_2

class CountryCallingCodeNavType2(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<List<CountryCallingCode>>(isNullableAllowed) {

    /**
     * If the key is absent, getString gives null and the let block, with its call to json.a, is
     * skipped.
     */
    override fun get(bundle: Bundle, key: String): List<CountryCallingCode>? {
        return bundle.getString(key)?.let { json.a(it, H_2.C(d_2(CountryCallingCode.serializer(), 0))) }
    }

    override fun parseValue(value: String): List<CountryCallingCode> {
        return json.a(Uri.decode(value), d_2(CountryCallingCode.serializer(), 0))
    }

    override fun put(bundle: Bundle, key: String, value: List<CountryCallingCode>) {
        bundle.putString(key, json.b(d_2(CountryCallingCode.serializer(), 0), value))
    }

    override fun serializeAsValue(value: List<CountryCallingCode>): String {
        return Uri.encode(json.b(d_2(CountryCallingCode.serializer(), 0), value))
    }
}
