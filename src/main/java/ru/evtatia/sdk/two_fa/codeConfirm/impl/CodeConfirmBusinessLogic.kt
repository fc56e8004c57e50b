/*
 * Drives the code confirmation as a reducer: invoke takes the current State and the latest Action
 * and returns an Out, the next state plus suspending steps queued with input, each of which yields
 * an action. Server work goes through the interactor, and showState both draws a state and returns
 * the user's next action, so most outs include it. Content is where the user types; Confirm wraps
 * that Content while the server checks the code, and falls back to it on anything but the check's
 * own answers. buildInitialOut gives the first out, from Init, and Retry repeats it.
 */
package ru.evtatia.sdk.two_fa.codeConfirm.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.codeConfirm.CodeConfirm.Action
import ru.evtatia.sdk.two_fa.codeConfirm.CodeConfirm.Effect
import ru.evtatia.sdk.two_fa.codeConfirm.CodeConfirm.State
import ru.evtatia.sdk.two_fa.domain.ticked
import ru.evtatia.sdk.two_fa.domain.untilTick

/**
 * The code confirmation's steps: the code is sent, the user enters it, a wrong code costs an
 * attempt, and the user may ask for a new code, once the server's wait is over, or the next way to get one.
 */
internal class CodeConfirmBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    val interactor: CodeConfirmInteractor,
    private val processId: String,
) : (State, Action) -> Out<State, Action> {

    /**
     * Queues both the send of a code, which answers SessionStarted or TechnicalFail, and the
     * drawing of Init.
     */
    fun buildInitialOut(): Out<State, Action> = Out(State.Init) {
        input { interactor.startAuthSession() }
        input { showState(state) }
    }

    override fun invoke(state: State, action: Action): Out<State, Action> = when (state) {
        // Before a session exists, only its start, a failure or Retry move on; any other action
        // redraws the same state.
        State.Init, is State.InitialError -> when (action) {
            is Action.SessionStarted -> buildContentOut(State.Content(processId, action.session, action.nextSessionType))
            is Action.TechnicalFail<*> -> buildErrorOut(State.InitialError(action.failure))
            Action.Retry -> buildInitialOut()
            else -> buildErrorOut(state)
        }

        is State.Content -> onContent(state, action)
        is State.Confirm -> onConfirm(state, action)
    }

    /**
     * CodeChanged clears the wrong mark and asks checkCode whether the code has all codeLength
     * digits: with codeLength 6, "1234" comes back as CodeIncomplete, which redraws, and "123456"
     * as ConfirmCode.
     */
    private fun onContent(state: State.Content, action: Action): Out<State, Action> = when (action) {
        is Action.CodeChanged -> state.copy(code = action.code, isCodeWrong = false).let { changed ->
            Out(changed) { input { interactor.checkCode(action.code, changed.session.codeLength) } }
        }

        Action.CodeIncomplete -> buildContentOut(state)
        is Action.ConfirmCode -> buildConfirmOut(State.Confirm(state.copy(code = action.code)))
        Action.Resend -> buildResendOut(state)
        Action.TimerTick -> buildTimerOut(state)
        is Action.SessionStarted -> buildContentOut(state.copy(session = action.session, code = "", isCodeWrong = false))
        // NextSession asks the server whether the offered next type is still among the process's
        // options; with no next type it only redraws.
        Action.NextSession -> Out(state) {
            input { state.nextSessionType?.let { interactor.nextAvailableSessionOption(it) } ?: showState(state) }
        }

        // NextSessionAvailable is produced by nextAvailableSessionOption, which is called only
        // with a non-null nextSessionType.
        Action.NextSessionAvailable -> buildFinishOut(state, Effect.OpenNextAvailableSession(state.nextSessionType!!))
        is Action.TechnicalFail<*> -> buildFinishOut(state, Effect.ShowFailure(action.failure))
        else -> buildContentOut(state)
    }

    private fun onConfirm(state: State.Confirm, action: Action): Out<State, Action> = when (action) {
        // Only the server's answers end the check: Confirmed finishes, and WrongCode returns to
        // Content with the reported attempts and the wrong mark set; other actions are handled as
        // on Content.
        Action.Confirmed -> buildFinishOut(state, Effect.Confirmed)
        is Action.WrongCode -> buildContentOut(
            state.content.copy(session = state.content.session.copy(attemptsLeft = action.attemptsLeft), isCodeWrong = true)
        )

        is Action.TechnicalFail<*> -> buildFinishOut(state.content, Effect.ShowFailure(action.failure))
        else -> onContent(state.content, action)
    }

    /**
     * Every content step redraws and, while the resend wait runs, also queues the next tick.
     */
    private fun buildContentOut(state: State.Content): Out<State, Action> = Out(state) {
        input { showState(state) }
        timer()
    }

    /** The timer step: the wait for a new code a second shorter. */
    private fun buildTimerOut(state: State.Content): Out<State, Action> = buildContentOut(state.copy(session = state.session.ticked()))

    /** While the wait for a new code runs, the end of its current second ticks it down. */
    private fun <S : State> Out.Builder<S, Action>.timer() {
        val session = (state as? State.Content)?.session
        // Waits until the current second of the wait ends, measured from resendAt, then ticks.
        // E.g. a session arriving at 10 000 ms with resendIn 30 has resendAt 40 000; the first
        // tick waits 40 000 − 29 000 − 10 000 = 1 000 ms, and if the user types at 11 400 after
        // one tick, the restarted wait is 40 000 − 28 000 − 11 400 = 600 ms. At resendIn 0 nothing
        // is queued and the countdown stops.
        if (session != null && session.resendIn > 0) input { delay(session.untilTick()); Action.TimerTick }
    }

    private fun buildErrorOut(state: State): Out<State, Action> = Out(state) { input { showState(state) } }

    /**
     * The session's attempts go along so that a rejection can report one fewer; the Confirm state
     * is drawn while the check runs.
     */
    private fun buildConfirmOut(state: State.Confirm): Out<State, Action> = Out(state) {
        input { interactor.confirmCode(state.content.code, state.content.session.attemptsLeft) }
        input { showState(state) }
    }

    /**
     * Resend clears the entered code and sends anew; its SessionStarted answer replaces the
     * session and with it the resend wait.
     */
    private fun buildResendOut(state: State.Content): Out<State, Action> = Out(state.copy(code = "", isCodeWrong = false)) {
        input { interactor.startAuthSession() }
    }

    /** Shows [effect], then [state] again for the user's next action. */
    private fun buildFinishOut(state: State, effect: Effect): Out<State, Action> = Out(state) {
        // The effect is shown before the state is drawn again, so the screen acts on it before the
        // next user action is awaited.
        input {
            showEffect(effect)
            showState(state)
        }
        timer()
    }
}
