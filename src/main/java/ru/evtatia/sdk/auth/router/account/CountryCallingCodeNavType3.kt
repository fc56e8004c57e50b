/*
 * Carries an optional CountryCallingCode as a navigation argument, with the type itself nullable
 * so null can be passed through put and serializeAsValue as well as returned by get.
 */
package ru.evtatia.sdk.auth.router.account

import U8.H_2
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import wa.c_2

/**
 * isNullableAllowed is handed to NavType, which decides whether the navigation library accepts a
 * null value for this argument.
 */
class CountryCallingCodeNavType3(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<CountryCallingCode?>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): CountryCallingCode? {
        return bundle.getString(key)?.let { json.a(it, H_2.C(CountryCallingCode.serializer())) }
    }

    override fun parseValue(value: String): CountryCallingCode? {
        return json.a(Uri.decode(value), H_2.C(CountryCallingCode.serializer()))
    }

    override fun put(bundle: Bundle, key: String, value: CountryCallingCode?) {
        bundle.putString(key, json.b(H_2.C(CountryCallingCode.serializer()), value))
    }

    override fun serializeAsValue(value: CountryCallingCode?): String {
        return Uri.encode(json.b(H_2.C(CountryCallingCode.serializer()), value))
    }
}
