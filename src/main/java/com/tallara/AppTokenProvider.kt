/*
 * Returns the token loaded by the wrapped AppTokenStore, through a suspend call.
 */
package com.tallara

class AppTokenProvider(
    val tokenStore: AppTokenStore
) {
    suspend fun fetchAppToken() = tokenStore.loadToken()
}
