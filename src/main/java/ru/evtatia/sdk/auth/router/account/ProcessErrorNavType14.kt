/*
 * Carries a ProcessError as a navigation argument, storing the json field's String form in a
 * Bundle and a percent-encoded copy of it in a route.
 */
package ru.evtatia.sdk.auth.router.account

import U8.H_2
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.model.ProcessError
import wa.c_2

class ProcessErrorNavType14(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<ProcessError>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): ProcessError? {
        return bundle.getString(key)?.let { json.a(it, H_2.C(ProcessError.serializer())) }
    }

    override fun parseValue(value: String): ProcessError {
        return json.a(Uri.decode(value), ProcessError.serializer())
    }

    /**
     * The Bundle keeps the text unescaped, so get reads it back without Uri.decode; only route
     * strings are encoded.
     */
    override fun put(bundle: Bundle, key: String, value: ProcessError) {
        bundle.putString(key, json.b(ProcessError.serializer(), value))
    }

    override fun serializeAsValue(value: ProcessError): String {
        return Uri.encode(json.b(ProcessError.serializer(), value))
    }
}
