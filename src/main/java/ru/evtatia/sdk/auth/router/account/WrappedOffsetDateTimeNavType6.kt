/*
 * Carries a WrappedOffsetDateTime as a navigation argument; Bundle reads go through
 * WrappedOffsetDateTime.Companion.fromString, while route parsing and both writes hand
 * WrappedOffsetDateTime.serializer() straight to the json field.
 */
package ru.evtatia.sdk.auth.router.account

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavType
import ru.evtatia.sdk.auth.api.deserializer.WrappedOffsetDateTime
import wa.c_2

class WrappedOffsetDateTimeNavType6(
    isNullableAllowed: Boolean,
    private val json: c_2
) : NavType<WrappedOffsetDateTime>(isNullableAllowed) {

    override fun get(bundle: Bundle, key: String): WrappedOffsetDateTime? {
        return bundle.getString(key)?.let { WrappedOffsetDateTime.Companion.fromString(json, it) }
    }

    /**
     * The route text arrives percent-encoded by serializeAsValue, so Uri.decode restores it before
     * json.a sees it; '/' for example comes back from %2F.
     */
    override fun parseValue(value: String): WrappedOffsetDateTime {
        return json.a(Uri.decode(value), WrappedOffsetDateTime.serializer())
    }

    override fun put(bundle: Bundle, key: String, value: WrappedOffsetDateTime) {
        bundle.putString(key, json.b(WrappedOffsetDateTime.serializer(), value))
    }

    override fun serializeAsValue(value: WrappedOffsetDateTime): String {
        return Uri.encode(json.b(WrappedOffsetDateTime.serializer(), value))
    }
}
