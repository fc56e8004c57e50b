/*
 * Stand-in for the sign-in service's social accounts (the service is not rebuilt), in memory: which
 * OAuth provider is bound to which account, and the binding processes waiting for a provider's code.
 * The provider's user on this device is one person, so a provider is bound to one account at most.
 */
package ru.evtatia.sdk.auth.backend

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider

object SignInBackendSocial {

    /** A binding of [service] to the account [uid], asked of the provider with [state]. */
    data class Binding(val uid: String, val service: OauthServiceProvider, val state: String)

    /** The providers bound to each account (by uid). */
    val bound = mutableMapOf<String, MutableSet<OauthServiceProvider>>()

    val bindings = mutableMapOf<String, Binding>()

    /** The account [service] is bound to, or null: the one a code of that provider vouches for. */
    fun boundUid(service: OauthServiceProvider): String? = bound.entries.firstOrNull { service in it.value }?.key
}
