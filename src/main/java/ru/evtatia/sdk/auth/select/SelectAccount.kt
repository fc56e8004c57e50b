/*
 * Declares the state, actions and effects that SelectAccountBusinessLogic works on for the account
 * choice. The screen sends CreateNewAccount or SelectAccount, and the interactor answers with
 * StepLoaded, Failed or, for SelectAccount only, Expired. The logic turns those answers into one
 * of the Show effects or ResetProcess for the screen to carry out.
 */
package ru.evtatia.sdk.auth.select

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** The choice of an existing account for the process, or of a new one. */
object SelectAccount {

    /**
     * There is only one state: the logic never leaves Content, and every change goes out as an
     * effect.
     */
    sealed interface State {
        data object Content : State
    }

    sealed interface Action {
        data class CreateNewAccount(
            val processId: String,
            val prefilledEmail: String?,
            val isAddedToBackStack: Boolean,
            val processType: ProcessType,
        ) : Action
        /**
         * When expireAt is null, the account is sent with no expiry check.
         */
        data class SelectAccount(
            val account: Account,
            val processType: ProcessType,
            val processId: String,
            val expireAt: OffsetDateTime?,
        ) : Action
        data object RestartProcess : Action
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action

        /** The service answered with the next [process] of a process of [processType]. */
        data class StepLoaded(val process: Process, val processType: ProcessType) : Action
        data class Failed(val failure: Failure) : Action
        /**
         * The interactor answers with this when expireAt is before the current time, and then no
         * request is made.
         */
        data object Expired : Action
    }

    sealed interface Effect {
        data object ShowExpireDialog : Effect
        data class ShowFailure(val failure: Failure) : Effect
        /**
         * Chosen for any next process that is neither a LoginProcess nor a RegistrationProcess,
         * outside password recovery.
         */
        data class ShowEnrollmentStep(val enrollmentProcess: Process) : Effect
        data class ShowLoginStep(val loginProcess: LoginProcess) : Effect
        data class ShowRegistrationStep(val registrationProcess: RegistrationProcess) : Effect
        data class ShowPasswordRecoveryStep(val passwordRecoveryProcess: Process) : Effect
        data object ResetProcess : Effect
    }
}
