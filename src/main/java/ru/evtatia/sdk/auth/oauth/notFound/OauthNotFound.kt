/*
 * Declares the contract of the screen shown when the provider's account is bound to none: two
 * start actions, their results and a failure, a progress state for each request, and effects for
 * the next step or an error.
 */
package ru.evtatia.sdk.auth.oauth.notFound

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** The provider's account is bound to no account: register, or sign in with another one. */
interface OauthNotFound {

    sealed interface State {
        data object Content : State
        /**
         * Separate progress states let the view mark which button's request runs.
         */
        data object RegistrationProgress : State
        data object LoginProgress : State
    }

    sealed interface Action {
        data class StartRegistration(val processId: String) : Action
        data class StartLogin(val processId: String) : Action
        data class RegistrationStarted(val process: RegistrationProcess) : Action
        data class LoginStarted(val process: Process) : Action
        data class Fail(val failure: Failure) : Action
    }

    sealed interface Effect {
        data class ShowNextStep(val process: Process) : Effect
        data class ShowNextRegistrationStep(val process: RegistrationProcess) : Effect
        data class ShowFailure(val failure: Failure) : Effect
    }
}
