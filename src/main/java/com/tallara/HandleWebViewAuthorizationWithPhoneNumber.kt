package com.tallara

/**
 * UI state carrying the phone number for web view authorization.
 */
internal data class HandleWebViewAuthorizationWithPhoneNumber(
    val number: String
) : SpayBaseState()
