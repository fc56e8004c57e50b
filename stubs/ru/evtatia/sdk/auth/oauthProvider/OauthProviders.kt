/*
 * Stand-in for the OAuth providers behind SberIdActivity, EsiaActivity and VkIdActivity (Sber ID,
 * ESIA, VK ID: sign-in services, not rebuilt). A provider's authorize page takes the request the
 * SDK opens and redirects back with a code it issues for that request's client and state; VK ID's
 * SDK signs in with the settings it was given and answers with a silent token and a uuid. Each code
 * and token is one the sign-in service's stand-in (SignInBackend.issueOauthCode) accepts, for the
 * account the provider is bound to (SignInBackendSocial), or for none.
 */
package ru.evtatia.sdk.auth.oauthProvider

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import java.security.SecureRandom
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.backend.SignInBackend
import ru.evtatia.sdk.auth.backend.SignInBackendSocial
import ru.evtatia.sdk.auth.socialAccounts.vkId.domain.VkIdSdkParameters

object OauthProvider {

    /** Where ESIA sends its answers for this SDK's client (the address registered with it). */
    const val ESIA_REDIRECT_URL = "evtatia-sdk-auth://esia/redirect"

    /** A code the provider gave: for the [clientId]'s request with [state]. */
    data class Grant(val provider: String, val clientId: String, val state: String)

    val grants = mutableMapOf<String, Grant>()

    private val random = SecureRandom()

    fun newId(): String = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    /** A new code of [provider] that the sign-in service accepts, for the account bound to it. */
    fun issueCode(provider: OauthServiceProvider): String =
        SignInBackend.instance.issueOauthCode(provider, SignInBackendSocial.boundUid(provider))

    /**
     * The answer to the authorize [request] (`…/oauth/<provider>/authorize?client_id&state…`): its
     * redirect address with a new code and the request's state, or with `error` when the request
     * names no client.
     */
    fun authorize(request: Uri): Uri {
        val provider = request.pathSegments.getOrNull(1).orEmpty()
        val redirect = request.getQueryParameter("redirect_uri") ?: ESIA_REDIRECT_URL
        val clientId = request.getQueryParameter("client_id")
        val state = request.getQueryParameter("state").orEmpty()
        val service = OauthServiceProvider.entries.firstOrNull { it.name.equals(provider, ignoreCase = true) }
        val answer = Uri.parse(redirect).buildUpon()
        if (clientId.isNullOrEmpty() || service == null) {
            answer.appendQueryParameter("error", "invalid_request")
        } else {
            val code = issueCode(service)
            grants[code] = Grant(provider, clientId, state)
            answer.appendQueryParameter("code", code)
        }
        return answer.appendQueryParameter("state", state).build()
    }
}

/** The providers' authorize page: answers at once with the redirect [OauthProvider.authorize] gives. */
class OauthProviderActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.data?.let { startActivity(Intent(Intent.ACTION_VIEW, OauthProvider.authorize(it))) }
        finish()
    }
}

object VkIdProvider {

    data class SilentAuth(val silentToken: String, val uuid: String)

    /** Signs in the app described by [parameters] (its app id): a token the sign-in service accepts. */
    fun signIn(parameters: VkIdSdkParameters): SilentAuth {
        val uuid = OauthProvider.newId()
        val token = OauthProvider.issueCode(OauthServiceProvider.VK)
        OauthProvider.grants[token] = OauthProvider.Grant("vk", parameters.appInfo.appId, uuid)
        return SilentAuth(token, uuid)
    }
}
