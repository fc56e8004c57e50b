/*
 * Declares the terms step's contract: two screen states, the actions the business logic reacts to,
 * and the one-shot effects it sends to the screen. Accept carries the process id. Its outcome
 * comes back as AcceptSuccess or AcceptFailure.
 */
package ru.evtatia.sdk.auth.acceptTerms

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** The step of an enrollment where the user accepts the service's terms. */
object AcceptTerms {

    sealed interface State {
        data object Content : State
        data object Progress : State
    }

    sealed interface Action {
        data class Accept(val processId: String) : Action
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action
        data class AcceptSuccess(val process: Process) : Action
        data class AcceptFailure(val failure: Failure) : Action
    }

    sealed interface Effect {
        data class ShowError(val failure: Failure) : Effect
        data class ShowEnrollment(val process: Process) : Effect
    }
}
