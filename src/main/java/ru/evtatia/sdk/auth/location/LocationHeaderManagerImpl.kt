package ru.evtatia.sdk.auth.location

/**
 * Implementation of [LocationHeaderManager] which keeps the last location header
 * value in an in-memory [String] field.
 *
 * [getLocationHeader] returns an empty string until a value has been set.
 */
class LocationHeaderManagerImpl : LocationHeaderManager {

    /**
     * Empty until updateLocationHeader runs; an empty string is the only "no header yet" signal
     * callers get.
     */
    private var locationHeader: String = EMPTY_VALUE

    /**
     * Returns the most recently stored location header, or an empty string if none
     * has been set yet.
     */
    override fun getLocationHeader(): String = locationHeader

    /**
     * Replaces the currently stored location header value with [header].
     */
    override fun updateLocationHeader(header: String) {
        // Any value is stored as given, so storing an empty header looks the same as never having
        // set one.
        locationHeader = header
    }

    companion object {
        /** Default value returned before any location header has been set. */
        private const val EMPTY_VALUE = ""
    }
}
