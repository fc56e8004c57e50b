/*
 * Handles the OAuth failure screen's only action: Exit keeps the state, shows CloseScreen, then
 * waits on source.
 */
package ru.evtatia.sdk.auth.oauth.failure.impl

import ru.evtatia.sdk.auth.oauth.failure.OauthFailure.Action
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure.Effect
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/** Exit closes the screen, which cancels the sign-in process. */
internal class OauthFailureBusinessLogic(
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
) : (State, Action) -> Out<State, Action> {

    /**
     * Exhaustive over Action without else, so a new Action subtype fails to compile until it gets
     * a branch here.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        Action.Exit -> Out(state) {
            input {
                showEffect(Effect.CloseScreen)
                source()
            }
        }
    }
}
