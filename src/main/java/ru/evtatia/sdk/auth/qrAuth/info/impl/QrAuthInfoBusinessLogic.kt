/*
 * Reduces the approval screen: loading actions move to Loading and call the interactor, whose
 * result action moves to Content, an error state or an effect. Effects leave the state as it was
 * and wait on source for the next action.
 */
package ru.evtatia.sdk.auth.qrAuth.info.impl

import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.Action
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.Effect
import ru.evtatia.sdk.auth.qrAuth.info.QrAuthInfo.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * Loads who asks to sign in, then accepts or declines. A request that is over on the service (its
 * time ran out) goes to the failure screen; other failures offer to try the step again.
 */
internal class QrAuthInfoBusinessLogic(
    private val showState: suspend (State) -> Action,
    private val showEffect: suspend (Effect) -> Unit,
    private val source: suspend () -> Action,
    private val interactor: QrAuthInfoInteractor,
) : (State, Action) -> Out<State, Action> {

    /**
     * The incoming state is read only by the effect branches, which keep it; every other branch
     * sets its own state.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (action) {
        is Action.LoadInfo -> loading { interactor.loadInfo(action.processId) }
        is Action.Accept -> loading { interactor.accept(action.processId) }
        is Action.InfoLoaded -> show(State.Content(action.info))
        is Action.LoadInfoFailure ->
            if (action.failure is RulesViolationFailure) effect(state, Effect.ShowFailureScreen(action.failure))
            else show(State.ErrorInfo(action.failure))
        is Action.AcceptFailure ->
            if (action.failure is RulesViolationFailure) effect(state, Effect.ShowFailureScreen(action.failure))
            else show(State.ErrorAccept(action.failure))
        is Action.AcceptSuccess -> effect(state, Effect.ShowSuccessScreen)
        is Action.Close, is Action.Deny -> effect(state, Effect.CloseScreen)
    }

    /**
     * Two input blocks: one shows Loading and yields the screen's next action, the other runs the
     * call and yields its result action.
     */
    private fun loading(load: suspend () -> Action) = Out<State, Action>(State.Loading) {
        input { showState(State.Loading) }
        input { load() }
    }

    /**
     * The next action comes from the screen through showState.
     */
    private fun show(state: State) = Out(state) { input { showState(state) } }

    private fun effect(state: State, effect: Effect) = Out(state) {
        input {
            showEffect(effect)
            source()
        }
    }
}
