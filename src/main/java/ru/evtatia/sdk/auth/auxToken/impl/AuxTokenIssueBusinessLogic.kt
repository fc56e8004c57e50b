/*
 * Reduces each action to the next state and the work to run. Every branch returns an Out holding
 * the state to keep and input blocks whose returned action is fed back into invoke. Load and Issue
 * first show a progress state, then call the interactor, whose result action returns here; effects
 * go out through showEffect, after which source() supplies the next action.
 */
package ru.evtatia.sdk.auth.auxToken.impl

import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.Action
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.Effect
import ru.evtatia.sdk.auth.auxToken.AuxTokenIssue.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * Loads the consent, then issues the token on Allow and hands it to the host app; Deny cancels.
 * A failed issue leaves the consent on screen with a notice, a failed load offers a retry.
 */
internal class AuxTokenIssueBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: AuxTokenIssueInteractor,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.Load -> Out(State.Progress) {
            input { showState(State.Progress) }
            input { interactor.load(action) }
        }
        is Action.Loaded -> show(State.Content(action.account, action.applicationInfo, isIssuingToken = false))
        is Action.LoadFailure -> show(State.Error(action.failure))
        is Action.Issue -> if (state is State.Content) {
            val issuing = state.copy(isIssuingToken = true)
            Out(issuing) {
                input { showState(issuing) }
                input { interactor.issue(action) }
            }
        } else {
            show(state)
        }
        is Action.Issued -> effect(state, Effect.FinishWithToken(action.auxToken))
        is Action.IssueFailure -> {
            // Outside Content the state is kept as it is; the failure notice goes out before the
            // state is shown again with the button active.
            val content = (state as? State.Content)?.copy(isIssuingToken = false) ?: state
            Out(content) {
                input {
                    showEffect(Effect.ShowFailure(action.failure))
                    showState(content)
                }
            }
        }
        is Action.Deny -> effect(state, Effect.Cancel)
    }

    /**
     * Shows the state and waits for the action the screen returns from it.
     */
    private fun show(state: State) = Out(state) { input { showState(state) } }

    /**
     * Keeps the state, emits the effect, then takes the next action from source().
     */
    private fun effect(state: State, effect: Effect) = Out(state) {
        input {
            showEffect(effect)
            source()
        }
    }
}
