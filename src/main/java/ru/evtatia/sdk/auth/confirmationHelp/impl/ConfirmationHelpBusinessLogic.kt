/*
 * Handles the help screen's single action: the state stays, the support effect goes out, and
 * source() yields the next action to handle.
 */
package ru.evtatia.sdk.auth.confirmationHelp.impl

import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Action
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Effect
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/** Asking for support opens the support page; the help stays shown. */
internal class ConfirmationHelpBusinessLogic(
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
) : (State, Action) -> Out<State, Action> {

    /**
     * The when covers the one Action; any new action needs its own branch here to compile.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        Action.ShowSupport -> Out(state) {
            input {
                showEffect(Effect.ShowSupport)
                source()
            }
        }
    }
}
