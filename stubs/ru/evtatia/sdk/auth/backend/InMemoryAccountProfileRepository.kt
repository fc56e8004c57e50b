/*
 * Stand-in for the sign-in service's profile API (not rebuilt), in memory: the account of a token
 * (SignInBackendLogin's accounts, where the login steps keep them, or SignInBackend's), the start of
 * a change of its e-mail, phone or password (InMemoryLoginRepository moves it on), and its social
 * accounts: bound with a code the provider gave for the binding (SignInBackend.oauthCodes), unbound
 * on request.
 */
package ru.evtatia.sdk.auth.backend

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.AccountProfileRepository
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessEnterEmail
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessEnterPassword
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessEnterPhone
import ru.evtatia.sdk.auth.api.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.api.account.model.SocialAccount
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.api.model.SocialAccountAuthFailure

class InMemoryAccountProfileRepository(
    private val config: Config,
    private val backend: SignInBackend = SignInBackend.instance,
) : AccountProfileRepository {

    private val social = SignInBackendSocial

    override suspend fun account(accessToken: String): Result<UserAccount> = runCatching { profile(accessToken) }

    override suspend fun startChange(accessToken: String, processType: ProcessType): Result<Process> = runCatching {
        val account = SignInBackendLogin.tokens[accessToken] ?: throw RulesViolationFailure()
        val process = SignInBackendLogin.startProcess(processType).also { it.account = account }
        when (processType) {
            ProcessType.CHANGE_EMAIL -> ChangeProcessEnterEmail(process.processId, process.expireAt)
            ProcessType.CHANGE_PHONE -> ChangeProcessEnterPhone(process.processId, process.expireAt, backend.countryCallingCodes)
            ProcessType.CHANGE_PASSWORD -> ChangeProcessEnterPassword(process.processId, process.expireAt)
            else -> throw IllegalParametersFailure(listOf("processType"))
        }
    }

    override suspend fun connectSocialAccount(
        accessToken: String,
        service: OauthServiceProvider
    ): Result<ConnectSocialAccountEnterOAuthCode> = runCatching {
        val uid = profile(accessToken).uid
        if (service in social.bound[uid].orEmpty()) throw IllegalParametersFailure(listOf("oauthService"))
        val binding = SignInBackendSocial.Binding(uid, service, backend.newId())
        val processId = backend.newId().also { social.bindings[it] = binding }
        val parameters = when (service) {
            OauthServiceProvider.SBER ->
                SberOauthCodeParameters(authorizeUrl("sber"), config.serviceId, "openid", binding.state, backend.newId())
            OauthServiceProvider.ESIA -> EsiaOauthCodeParameters(authorizeUrl("esia"), config.serviceId, "openid", binding.state)
            OauthServiceProvider.VK -> VkOauthCodeParameters(config.serviceId, binding.state)
        }
        ConnectSocialAccountEnterOAuthCode(processId, service, parameters)
    }

    override suspend fun enterOauthCode(
        accessToken: String,
        processId: String,
        code: String,
        uuid: String?,
        redirectUrl: String?
    ): Result<UserAccount> = runCatching {
        val uid = profile(accessToken).uid
        val binding = social.bindings[processId]?.takeIf { it.uid == uid } ?: throw IllegalParametersFailure(listOf("processId"))
        val (service, vouchedUid) = backend.oauthCodes.remove(code) ?: throw SocialAccountAuthFailure()
        if (service != binding.service) throw SocialAccountAuthFailure()
        if (vouchedUid != null && vouchedUid != uid) throw RulesViolationFailure()
        social.bindings.remove(processId)
        social.bound.getOrPut(uid) { mutableSetOf() } += service
        profile(accessToken)
    }

    override suspend fun disconnectSocialAccount(accessToken: String, service: OauthServiceProvider): Result<UserAccount> =
        runCatching {
            val uid = profile(accessToken).uid
            if (social.bound[uid]?.remove(service) != true) throw IllegalParametersFailure(listOf("oauthService"))
            profile(accessToken)
        }

    private fun authorizeUrl(provider: String) = "${config.apiHost}/oauth/$provider/authorize"

    private fun profile(accessToken: String): UserAccount {
        val account = SignInBackendLogin.tokens[accessToken]?.toUserAccount() ?: throw RulesViolationFailure()
        return account.copy(socialAccounts = social.bound[account.uid].orEmpty().map { SocialAccount(it) })
    }
}
