package com.tallara

/**
 * Holds an OIDC URL, the app token's creation time and an optional auth type.
 */
internal data class ExchangeTokenModel(
    val oidcUrl: String,
    val createTimeAppToken: Long,
    val typeAuth: AuthType?
)
