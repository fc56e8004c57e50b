package ru.evtatia.sdk.auth.email.confirm

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.Failure

/** Contract of the e-mail code confirmation screen. */
interface EmailConfirm {

    /**
     * What was entered: [nextResendFrom] is set once a new code was sent (the route's time holds
     * before); [failure] is a refused code, shown under the field.
     */
    data class Form(
        val code: String = "",
        val offersIsChecked: Boolean = true,
        val nextResendFrom: OffsetDateTime? = null,
        val failure: Failure? = null,
    )

    /** [isLoading]: a request runs, or the screen has not started yet. */
    sealed interface State {
        val isLoading: Boolean
        val form: Form

        /** The code is shorter than the length the service gave. */
        data class Invalid(override val isLoading: Boolean = false, override val form: Form = Form()) : State

        /** The code has its full length: it may be confirmed. */
        data class Valid(override val isLoading: Boolean = false, override val form: Form) : State
    }

    sealed interface Action {
        data class CodeChanged(val code: String, val secretLength: Int) : Action
        data class OffersChecked(val checked: Boolean) : Action
        data class CheckExpiration(val processType: ProcessType, val processId: String, val expireAt: OffsetDateTime?) : Action
        data class Confirm(val processType: ProcessType, val processId: String) : Action
        data object Expired : Action
        data class ConfirmSuccess(val process: Process) : Action
        data class ConfirmFailure(val failure: Failure) : Action
        data class Retry(val processType: ProcessType, val processId: String) : Action
        data class RetrySuccess(val nextResendFrom: OffsetDateTime) : Action
        data class RetryFailure(val failure: Failure) : Action
        data class Forgot(val processType: ProcessType, val processId: String) : Action
        data object ToEmailEntered : Action
        data object ShowHelp : Action
        data object RestartProcess : Action
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action
    }

    sealed interface Effect {
        data class ShowFailure(val failure: Failure) : Effect
        data object ToEmailEntered : Effect
        data object ShowExpireDialog : Effect
        data class ShowNextStep(val process: Process, val offersIsChecked: Boolean) : Effect
        data object ResetProcess : Effect
        data object ShowHelp : Effect
    }
}
