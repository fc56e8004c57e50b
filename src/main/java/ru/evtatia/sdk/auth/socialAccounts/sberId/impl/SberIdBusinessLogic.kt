package ru.evtatia.sdk.auth.socialAccounts.sberId.impl

import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId.Action
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId.Effect
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberId.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * Asks first when [showDialog], then opens Sber ID and waits: a redirect ends with it (a code or
 * the provider's error, for the caller to hand on); a redirect with neither, and Cancel, end without a result.
 */
internal class SberIdBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        Action.Open -> open()
        Action.Cancel -> effect(state, Effect.Finish)
        is Action.DeeplinkReceived -> if (action.uri.getQueryParameter("code").isNullOrEmpty() && action.uri.getQueryParameter("error") == null) {
            effect(state, Effect.Finish)
        } else {
            effect(state, Effect.Success(action.uri))
        }
    }

    fun start(showDialog: Boolean): Out<State, Action> =
        if (showDialog) effect(State.Empty, Effect.OpenSberDialog) else open()

    private fun open(): Out<State, Action> = Out(State.Waiting) {
        input {
            showEffect(Effect.Open)
            showState(state)
        }
    }

    private fun effect(state: State, effect: Effect): Out<State, Action> = Out(state) {
        input {
            showEffect(effect)
            showState(state)
        }
    }
}
