package ru.evtatia.sdk.auth.socialAccounts.esia.impl

import ru.evtatia.sdk.auth.socialAccounts.esia.Esia
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia.Action
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia.Effect
import ru.evtatia.sdk.auth.socialAccounts.esia.Esia.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * Opens ESIA's page and waits: a redirect that carries a code ends with it, one without a code
 * (the user declined, or an error) and Cancel end without a result.
 */
internal class EsiaBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        Action.Open -> open()
        Action.Cancel -> finish(state, Effect.Finish)
        is Action.DeeplinkReceived -> if (action.uri.getQueryParameter("code").isNullOrEmpty()) {
            finish(state, Effect.Finish)
        } else {
            finish(state, Effect.Success(action.uri))
        }
    }

    fun open(): Out<State, Action> = Out(State.Waiting) {
        input {
            showEffect(Effect.Open)
            showState(state)
        }
    }

    private fun finish(state: State, effect: Effect): Out<State, Action> = Out(state) {
        input {
            showEffect(effect)
            source()
        }
    }
}
