/*
 * Each action maps to exactly one effect and leaves the state as it is: Init becomes SignIn with
 * its parameters, and Cancel becomes Finish. After the effect the state is shown again, and the
 * action that returns becomes the next input.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.impl

import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId.Action
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId.Effect
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/** Once the SDK's parameters are built, signs in with them; Cancel ends without a result. */
internal class VkIdBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
) : (State, Action) -> Out<State, Action> {

    /**
     * The when has no else, so a new Action subtype must be mapped here before this compiles.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = Out(state) {
        input {
            showEffect(
                when (action) {
                    is Action.Init -> Effect.SignIn(action.parameters)
                    Action.Cancel -> Effect.Finish
                }
            )
            showState(state)
        }
    }
}
