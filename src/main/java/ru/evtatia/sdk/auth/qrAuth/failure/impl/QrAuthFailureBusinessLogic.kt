/*
 * Turns each failure-screen action into exactly one effect and keeps the single Content state
 * unchanged.
 */
package ru.evtatia.sdk.auth.qrAuth.failure.impl

import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract.Action
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract.Effect
import ru.evtatia.sdk.auth.qrAuth.failure.QrAuthFailureContract.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

internal class QrAuthFailureBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
) : (State, Action) -> Out<State, Action> {

    /**
     * The when is exhaustive over the sealed Action, so a new action fails to compile until it is
     * given an effect.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = Out(state) {
        input {
            showEffect(
                when (action) {
                    Action.Close -> Effect.CloseScreen
                    Action.RetryScan -> Effect.ShowScanScreen
                }
            )
            // After the effect, the next action comes from source, not from the screen.
            source()
        }
    }
}
