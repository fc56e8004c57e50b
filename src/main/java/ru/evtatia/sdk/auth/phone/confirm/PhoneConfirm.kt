/*
 * Declares the states, actions and effects of SMS code confirmation. Content holds the digits
 * typed, the time set by the last successful resend and a refused-code failure. Progress wraps a
 * Content while a request runs. Screen actions carry the process type and id the interactor needs.
 * The interactor answers with Confirm, Expired, the success and failure actions, or the resend
 * results.
 */
package ru.evtatia.sdk.auth.phone.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** Contract of the SMS code confirmation screen. */
interface PhoneConfirm {

    sealed interface State {
        /**
         * [nextResendFrom] is set once a new code was sent (the route's time holds before);
         * [failure] is a refused code, shown under the field.
         */
        data class Content(
            val code: String = "",
            val nextResendFrom: OffsetDateTime? = null,
            val failure: Failure? = null,
        ) : State

        data class Progress(val content: Content) : State
    }

    sealed interface Action {
        /**
         * secretLength is the code length the business logic waits for before it checks expiredAt
         * and confirms.
         */
        data class CodeChanged(
            val code: String,
            val secretLength: Int,
            val processType: ProcessType,
            val processId: String,
            val expiredAt: OffsetDateTime?,
        ) : Action
        data class Confirm(val code: String, val processType: ProcessType, val processId: String) : Action
        data object Expired : Action
        data class ConfirmSuccess(val process: Process) : Action
        data class ConfirmFailure(val failure: Failure) : Action
        data class Retry(val processType: ProcessType, val processId: String) : Action
        /**
         * Its nextResendFrom replaces the one in Content, which moves the time the screen shows
         * for the next resend.
         */
        data class RetrySuccess(val nextResendFrom: OffsetDateTime) : Action
        data class RetryFailure(val failure: Failure) : Action
        data class Forgot(val processType: ProcessType, val processId: String) : Action
        data object ShowHelp : Action
        data object RestartProcess : Action
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action
    }

    sealed interface Effect {
        data class ShowFailure(val failure: Failure) : Effect
        data object ShowExpireDialog : Effect
        data class ShowNextStep(val process: Process) : Effect
        data object ResetProcess : Effect
        data object ShowHelp : Effect
    }
}
