/*
 * Declares the states, actions and effects of the sign-in's finishing step. The Load actions start
 * it and the rest are the interactor's results. The effects either end the sign-in or send it on
 * to another step.
 */
package ru.evtatia.sdk.auth.finishing.success

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.BindSocialAccountResult
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** The end of a sign-in: the app's access request if any, then the token and the account. */
interface AuthFinishingSuccess {

    /**
     * ErrorAccount follows a failed account load and ErrorAcquire a failed acquire.
     */
    sealed interface State {
        data object Progress : State
        data class Content(val applicationInfo: ApplicationInfo) : State
        data class ErrorAccount(val failure: Failure) : State
        data class ErrorAcquire(val failure: Failure) : State
    }

    sealed interface Action {
        /**
         * The way in when a token already exists; status and bindAccountResult are kept for the
         * end-of-process analytics.
         */
        data class LoadAccount(
            val status: ProcessType,
            val accessToken: String,
            val bindAccountResult: BindSocialAccountResult? = null,
        ) : Action
        /**
         * Only shows the access request; the screen's reply to it is the next action.
         */
        data class LoadAppInfo(val applicationInfo: ApplicationInfo) : Action
        /**
         * The way in when the process has no token yet; acquiring it gives the token or a further
         * step.
         */
        data class LoadAcquire(val status: ProcessType, val processId: String) : Action

        data class AccountLoaded(val accessToken: String, val userAccount: UserAccount) : Action
        data class AccountFailed(val failure: Failure) : Action
        /**
         * Goes on to load the account with this token.
         */
        data class Acquired(val accessToken: String) : Action
        data class AcquiredNextStep(val process: Process) : Action
        data class AcquiredRegistrationStep(val process: RegistrationProcess) : Action
        data class AcquireFailed(val failure: Failure) : Action
    }

    sealed interface Effect {
        data class ShowNextStep(val process: Process) : Effect
        data class ShowNextRegistrationStep(val process: RegistrationProcess) : Effect
        /**
         * Nullable here, though this business logic always passes the loaded account.
         */
        data class Finish(val accessToken: String, val userAccount: UserAccount?) : Effect
    }
}
