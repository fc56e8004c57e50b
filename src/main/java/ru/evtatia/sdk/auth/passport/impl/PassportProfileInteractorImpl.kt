/*
 * Turns each AccountProfileRepository Result into the Action for the profile logic: success or
 * failure, for loading, changes, binding and unbinding. Each request goes through call, which
 * picks the access token first.
 */
package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.AccountProfileRepository
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.passport.PassportProfile.Action

/** Answers for the signed-in user of [accessToken] (the host's `Config.accessToken`). */
internal class PassportProfileInteractorImpl(
    private val repository: AccountProfileRepository,
    private val accessToken: String?,
) : PassportProfileInteractor {

    /**
     * Only loadAccount can pass a token of its own. The other methods leave call's default of
     * null, so they always use the token given to the constructor.
     */
    override suspend fun loadAccount(accessToken: String?, startEmailChange: Boolean): Action =
        call(accessToken) { repository.account(it) }
            .fold({ Action.LoadSuccess(it, startEmailChange) }, { Action.LoadFail(it.toFailure()) })

    override suspend fun startChange(processType: ProcessType): Action =
        call { repository.startChange(it, processType) }
            .fold(Action::ChangeStarted) { Action.RequestFail(it.toFailure()) }

    override suspend fun startBinding(provider: OauthServiceProvider): Action =
        call { repository.connectSocialAccount(it, provider) }
            .fold(Action::BindingStarted) { Action.BindFail(it.toFailure()) }

    override suspend fun bind(
        provider: OauthServiceProvider,
        processId: String,
        code: String,
        uuid: String?,
        redirectUrl: String?,
    ): Action = call { repository.enterOauthCode(it, processId, code, uuid, redirectUrl) }
        .fold({ Action.BindSuccess(it, provider) }, { Action.BindFail(it.toFailure()) })

    /**
     * A failed unbind becomes RequestFail, not BindFail.
     */
    override suspend fun unbind(provider: OauthServiceProvider): Action =
        call { repository.disconnectSocialAccount(it, provider) }
            .fold({ Action.UnbindSuccess(it, provider) }, { Action.RequestFail(it.toFailure()) })

    private suspend fun <T> call(token: String? = null, request: suspend (String) -> Result<T>): Result<T> {
        // The argument wins over the constructor's token. When both are null, a failed Result with
        // TechnicalFailure comes back at once and the repository is never called.
        val accessToken = token ?: accessToken ?: return Result.failure(TechnicalFailure())
        return request(accessToken)
    }

    /**
     * Any Throwable that is not a Failure is reported as TechnicalFailure.
     */
    private fun Throwable.toFailure(): Failure = this as? Failure ?: TechnicalFailure()
}
