/*
 * Runs the nickname screen. Edits update Content. A non-blank Submit shows Progress and sends the
 * trimmed name. The result brings back Content with the same text, after a Finish or ShowError
 * effect. Other pairs, such as a blank submit or an edit during Progress, keep the state and wait
 * on source.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.nickname.Nickname.Action
import ru.evtatia.sdk.auth.nickname.Nickname.Effect
import ru.evtatia.sdk.auth.nickname.Nickname.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

internal class NicknameBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: NicknameInteractor,
    private val analyticsLogger: NicknameAnalyticsLogger?
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> = when {
        state is State.Content && action is Action.NicknameChanged ->
            show(State.Content(action.nickname))

        state is State.Content && action is Action.Submit && state.newNickname.isNotBlank() ->
            Out(State.Progress(state.newNickname)) {
                input { showState(this.state) }
                // Trimmed, so " nick " is sent as "nick" while the state keeps the untrimmed text.
                input { interactor.displayName(action.accessToken, state.newNickname.trim()) }
            }

        state is State.Progress && action is Action.SetNicknameSuccess -> {
            analyticsLogger?.onNicknameSet()
            Out(State.Content(state.newNickname)) {
                // Finish carries only the account's display name title; the effect goes out before
                // Content is drawn.
                input { showEffect(Effect.Finish(action.account.displayName.title)); showState(this.state) }
            }
        }

        state is State.Progress && action is Action.SetNicknameFail ->
            Out(State.Content(state.newNickname)) {
                input { showEffect(Effect.ShowError(action.failure)); showState(this.state) }
            }

        else -> Out(state) { input { source() } }
    }

    private fun show(state: State): Out<State, Action> = Out(state) { input { showState(this.state) } }
}
