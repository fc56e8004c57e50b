package ru.evtatia.sdk.auth.passport.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.passport.PassportProfile

/** The profile's calls to the sign-in service; each answer is the action that goes back to the business logic. */
internal interface PassportProfileInteractor {

    /** Loads the account of [accessToken], or of the signed-in user's own token when it is null. */
    suspend fun loadAccount(accessToken: String?, startEmailChange: Boolean = false): PassportProfile.Action

    suspend fun startChange(processType: ProcessType): PassportProfile.Action

    suspend fun startBinding(provider: OauthServiceProvider): PassportProfile.Action

    /** Sends the provider's [code] for the binding process [processId] of [provider]. */
    suspend fun bind(
        provider: OauthServiceProvider,
        processId: String,
        code: String,
        uuid: String?,
        redirectUrl: String?,
    ): PassportProfile.Action

    suspend fun unbind(provider: OauthServiceProvider): PassportProfile.Action
}
