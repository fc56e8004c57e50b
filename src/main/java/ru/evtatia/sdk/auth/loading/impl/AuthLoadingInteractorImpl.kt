package ru.evtatia.sdk.auth.loading.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.loading.AuthLoading.Action

internal class AuthLoadingInteractorImpl(
    private val signInRepository: SignInRepository
) : AuthLoadingInteractor {

    /** A login the host app asks for, not a forced registration, is a forced login. */
    override suspend fun load(config: Config, isForcedRegistration: Boolean): Action =
        signInRepository.startProcess(config, isForcedRegistration)
            .toAction(isForceLogin = config.processType == Config.ProcessType.LOGIN && !isForcedRegistration)

    /** Sber ID returns the code and the request's state in the return URI's query. */
    override suspend fun handleSberIdResponse(action: Action.HandleSberIdResponse): Action {
        val state = (action.process.oauthCodeParameters as? SberOauthCodeParameters)?.state
        val isOwnRequest = state != null && action.data.getQueryParameter("state") == state
        return enterCode(action.process, action.data.getQueryParameter("code").takeIf { isOwnRequest }, action.returnUrl)
    }

    /** VK ID hands a silent token, good only with the device's uuid. */
    override suspend fun handleVkIdResponse(action: Action.HandleVkIdResponse): Action =
        enterCode(action.process, action.silentToken.takeIf { action.uuid != null }, action.redirectUrl)

    override suspend fun handleEsiaResponse(action: Action.HandleEsiaResponse): Action {
        val state = (action.process.oauthCodeParameters as? EsiaOauthCodeParameters)?.state
        val isOwnRequest = state != null && action.data.getQueryParameter("state") == state
        return enterCode(action.process, action.data.getQueryParameter("code").takeIf { isOwnRequest }, null)
    }

    /**
     * The provider's answer goes to the service, which decides the next step; one without a code,
     * or for another request than the process's, is sent as no code.
     */
    private suspend fun enterCode(process: LoginProcessEnterOauthCode, code: String?, redirectUrl: String?): Action =
        signInRepository.enterOauthCode(process.processId, process.oauthService, code.orEmpty(), redirectUrl)
            .toAction(isForceLogin = false)

    private fun Result<Process>.toAction(isForceLogin: Boolean): Action = fold(
        onSuccess = { Action.LoadSuccess(it, isForceLogin) },
        onFailure = { Action.LoadFailure(it as? Failure ?: TechnicalFailure()) }
    )
}
