/*
 * Maps each button of the failure screen to its effect, then waits for the next action.
 */
package ru.evtatia.sdk.auth.finishing.failure.impl

import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure.Action
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure.Effect
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/** Each action of the failure screen becomes its effect; the state stays as it is. */
internal class AuthFinishingFailureBusinessLogic(
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
) : (State, Action) -> Out<State, Action> {

    /**
     * The state is handed back unchanged; all the work is in the single input.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = Out(state) {
        input {
            // The when covers every action, so a new action will not compile until it gets an
            // effect.
            showEffect(
                when (action) {
                    Action.OpenContacts -> Effect.ShowContactsDialog
                    Action.OpenEmail -> Effect.SendEmail
                    Action.OpenPhone -> Effect.CallPhone
                    Action.Confirm -> Effect.Finish
                }
            )
            // Waits for the next action only after the effect is sent; Finish is followed by a
            // wait too.
            source()
        }
    }
}
