/*
 * Reducer of the terms step. For each action it returns the next state together with blocks that
 * yield the next Action. An Accept switches to Progress and calls the interactor. The interactor's
 * success or failure action then decides whether the enrollment goes on or the error is shown.
 */
package ru.evtatia.sdk.auth.acceptTerms.impl

import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.Action
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.Effect
import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms.State
import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/** Sends the acceptance while the button shows progress, then goes on with the enrollment. */
internal class AcceptTermsBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: AcceptTermsInteractor,
    private val analyticsLogger: AnalyticsLogger?,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.Accept -> Out(State.Progress) {
            input { showState(State.Progress) }
            // Yields AcceptSuccess or AcceptFailure, taken from the interactor's folded result.
            input { interactor.accept(action.processId) }
        }
        is Action.AcceptSuccess -> Out(State.Progress) {
            input {
                showEffect(Effect.ShowEnrollment(action.process))
                // The enrollment screen takes over, so no state is shown again. The next action
                // comes from source() instead.
                source()
            }
        }
        is Action.AcceptFailure -> Out(State.Content) {
            input {
                showEffect(Effect.ShowError(action.failure))
                // The error is shown first. The state then goes back to Content, so the button is
                // drawn without progress again.
                showState(State.Content)
            }
        }
        is Action.SendAnalyticsForScreen -> {
            // The event is logged only if a logger was handed in. The state is left as it was and
            // shown again.
            analyticsLogger?.onNewEvent(AcceptTermsScreenShown(action.processType))
            Out(state) { input { showState(state) } }
        }
    }
}

/** The terms were shown in a process of [processType]. */
class AcceptTermsScreenShown(val processType: ProcessType) : AnalyticsEvent("acceptTermsScreen")
