/*
 * Reducer of the account choice. Every action keeps the state as it is and returns an Out whose
 * input step does one of two things. It either calls the interactor, whose answer becomes the next
 * action, or shows an effect and then waits for the screen's next action through showState.
 * SelectAccount and CreateNewAccount go to the interactor; StepLoaded, Failed, Expired and
 * RestartProcess become effects; SendAnalyticsForScreen logs and goes back to waiting.
 */
package ru.evtatia.sdk.auth.select.impl

import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.select.SelectAccount.Action
import ru.evtatia.sdk.auth.select.SelectAccount.Effect
import ru.evtatia.sdk.auth.select.SelectAccount.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * Sends the chosen account, or the wish for a new one, and hands the next step to its screen; an
 * expired process asks to start again.
 */
internal class SelectAccountBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: SelectAccountInteractor,
    private val analyticsLogger: SelectAccountAnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.SelectAccount -> Out(state) { input { interactor.selectAccount(action) } }
        is Action.CreateNewAccount -> Out(state) { input { interactor.createNewAccount(action) } }
        is Action.StepLoaded -> effect(state, action.toEffect())
        is Action.Failed -> effect(
            state,
            if ((action.failure as? FeatureFailure)?.error is RegistrationProcessError.ProcessExpired) {
                // A FeatureFailure whose error is ProcessExpired opens the expiry dialog, the same
                // as Expired. Any other failure, including one that is not a FeatureFailure, is
                // shown as it is.
                Effect.ShowExpireDialog
            } else {
                Effect.ShowFailure(action.failure)
            }
        )
        is Action.Expired -> effect(state, Effect.ShowExpireDialog)
        is Action.RestartProcess -> effect(state, Effect.ResetProcess)
        is Action.SendAnalyticsForScreen -> {
            // With no logger the event is dropped, and the state is shown again either way.
            analyticsLogger?.sendScreenShown(action.processType)
            Out(state) { input { showState(state) } }
        }
    }

    /**
     * Order matters. Password recovery is checked before the process type, so a LoginProcess in
     * recovery still opens the recovery step, and anything that is neither login nor registration
     * becomes an enrollment step.
     */
    private fun Action.StepLoaded.toEffect(): Effect = when {
        processType == ProcessType.PASSWORD_RECOVERY -> Effect.ShowPasswordRecoveryStep(process)
        process is LoginProcess -> Effect.ShowLoginStep(process)
        process is RegistrationProcess -> Effect.ShowRegistrationStep(process)
        else -> Effect.ShowEnrollmentStep(process)
    }

    /**
     * The effect is shown first; showState then waits for the screen's next action, which the
     * input step returns.
     */
    private fun effect(state: State, effect: Effect) = Out(state) {
        input {
            showEffect(effect)
            showState(state)
        }
    }
}
