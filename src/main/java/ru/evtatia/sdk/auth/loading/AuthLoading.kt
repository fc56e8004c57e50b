/*
 * Declares the loading screen's contract, used by AuthLoadingBusinessLogic: a State the view
 * draws, the Actions it reacts to, and the Effects that open the next screen or leave. Start
 * actions come in: Load and the three provider answers. AuthLoadingInteractorImpl turns each into
 * LoadSuccess or LoadFailure. The business logic then turns those into a screen Effect or an Error
 * state.
 */
package ru.evtatia.sdk.auth.loading

import android.net.Uri
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** The first screen of a sign-in: starts the process and hands it to its first step. */
object AuthLoading {

    sealed interface State {
        data object Progress : State
        /**
         * Holds the failure so that Finish can choose Cancel for a SocialAccountAuthFailure and
         * Close otherwise.
         */
        data class Error(val failure: Failure) : State
    }

    sealed interface Action {
        /**
         * With true, the interactor never marks the result as a forced login.
         */
        data class Load(val isForcedRegistration: Boolean) : Action
        data object Finish : Action
        data class HandleSberIdResponse(val process: LoginProcessEnterOauthCode, val data: Uri, val returnUrl: String?) : Action
        data class HandleVkIdResponse(
            val process: LoginProcessEnterOauthCode,
            val silentToken: String?,
            val uuid: String?,
            val redirectUrl: String,
        ) : Action
        data class HandleEsiaResponse(val process: LoginProcessEnterOauthCode, val data: Uri) : Action

        /** The service answered with the next step of the process. */
        data class LoadSuccess(val process: Process, val isForceLogin: Boolean) : Action
        data class LoadFailure(val failure: Failure) : Action
    }

    sealed interface Effect {
        data class ShowRegistration(val process: RegistrationProcess) : Effect
        data class ShowLogin(val process: LoginProcess, val isForceLogin: Boolean) : Effect
        data class ShowEnrollment(val process: Process) : Effect
        data class ShowSocialAccountAuth(val process: LoginProcessEnterOauthCode) : Effect
        data object Close : Effect
        data object Cancel : Effect
    }
}
