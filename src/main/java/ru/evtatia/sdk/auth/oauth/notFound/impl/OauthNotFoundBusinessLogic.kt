/*
 * Runs the not-found screen. From Content, a start shows its progress state and calls the
 * interactor. The result, accepted in any state, emits its effect and returns to Content. Only
 * registration receives the configured process type.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound.Action
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound.Effect
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/** One request at a time: while it runs the other button waits; its answer opens the next step. */
internal class OauthNotFoundBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: OauthNotFoundInteractor,
    private val processType: Config.ProcessType,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when {
        // In either progress state a start falls to else, so the state is kept and the second
        // press is ignored.
        state == State.Content && action is Action.StartRegistration -> Out(State.RegistrationProgress) {
            input { showState(this.state) }
            input { interactor.initRegistration(action.processId, processType) }
        }
        state == State.Content && action is Action.StartLogin -> Out(State.LoginProgress) {
            input { showState(this.state) }
            input { interactor.initAuthorization(action.processId) }
        }
        // Result actions are not tied to a progress state, so one that arrives in Content is still
        // shown.
        action is Action.RegistrationStarted -> finish(Effect.ShowNextRegistrationStep(action.process))
        action is Action.LoginStarted -> finish(Effect.ShowNextStep(action.process))
        action is Action.Fail -> finish(Effect.ShowFailure(action.failure))
        else -> Out(state) { input { source() } }
    }

    /**
     * Shows the effect, then Content, and takes the view's answer to Content as the next action.
     */
    private fun finish(effect: Effect): Out<State, Action> = Out(State.Content) {
        input { showEffect(effect); showState(this.state) }
    }
}
