package ru.evtatia.sdk.auth.location

/** Keeps the location header sent with the sign-in SDK's requests. */
interface LocationHeaderManager {
    fun getLocationHeader(): String

    fun updateLocationHeader(header: String)
}
