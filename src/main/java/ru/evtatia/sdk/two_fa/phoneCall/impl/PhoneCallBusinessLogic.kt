/*
 * Runs the phone-call confirmation as a state machine: invoke picks a handler by the current
 * State, and each handler turns the incoming Action into an Out, which holds the next state and
 * suspending input steps that each return an Action. Init starts a session and moves to Content
 * once SessionStarted arrives. In Content, ConfirmCode moves to Confirm, and the server's answer
 * there leads to the Confirmed effect, to Error with fewer attempts, or back to Content on a
 * technical failure. Content and Error also keep the resend countdown going through timer, which
 * only these two states feed.
 */
package ru.evtatia.sdk.two_fa.phoneCall.impl

import kotlinx.coroutines.delay
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.domain.ticked
import ru.evtatia.sdk.two_fa.domain.untilTick
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Action
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.Effect
import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State

/**
 * The phone-call confirmation's steps: the call is placed, the user enters the code, a wrong code
 * costs an attempt, and the user may ask for a new call, once the server's wait is over, or the next
 * way to get a code.
 */
internal class PhoneCallBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    val interactor: PhoneCallInteractor,
    private val processId: String,
    private val nextSessionType: SessionType,
) : (State, Action) -> Out<State, Action> {

    /**
     * Starts in Init with two steps: one asks the interactor to start a phone-call session, which
     * answers SessionStarted or TechnicalFail, and the other shows the Init state.
     */
    fun initialOut(): Out<State, Action> = Out<State.Init, Action>(State.Init) {
        input { interactor.startAuthSession(processId) }
        input { showInitState(this) as Action }
    }

    /**
     * The when covers all five states, so adding a State subtype will not compile until it gets a
     * handler here.
     */
    override fun invoke(state: State, action: Action): Out<State, Action> = when (state) {
        is State.Init -> onInit(state, action)
        is State.InitialError -> onInitialError(state, action)
        is State.Content -> onContent(state, action)
        is State.Confirm -> onConfirm(state, action)
        is State.Error -> onError(state, action)
    }

    /**
     * Only SessionStarted or TechnicalFail leave Init. Any other action keeps Init and shows it
     * again.
     */
    private fun onInit(state: State.Init, action: Action): Out<State, Action> = when (action) {
        is Action.SessionStarted -> Out<State.Content, Action>(
            State.Content(processId, action.session, nextSessionType)
        ) {
            input { showContentStateFromInit(this) }
            // Content already holds the new session here, so the countdown starts at once if the
            // session's resendIn is above 0.
            timer()
        }

        is Action.TechnicalFail<*> -> Out<State.InitialError, Action>(State.InitialError(action.failure)) {
            input { showInitialErrorState(this) }
        }

        else -> Out<State.Init, Action>(state) { input { showInitState(this) as Action } }
    }

    /**
     * Retry repeats what initialOut does: it returns to Init and starts a new session.
     */
    private fun onInitialError(state: State.InitialError, action: Action): Out<State, Action> = when (action) {
        Action.Retry -> Out<State.Init, Action>(State.Init) {
            input { interactor.startAuthSession(processId) }
            input { showInitStateFromInitialError(this) }
        }

        else -> Out<State.InitialError, Action>(state) { input { showInitialErrorState(this) } }
    }

    private fun onContent(state: State.Content, action: Action): Out<State, Action> = when (action) {
        is Action.CodeChanged -> {
            // The code is saved before it is checked, so a partial entry (for example 2 of 4
            // digits) stays in the field while the check's result arrives as the next action.
            val changed = state.copy(code = action.code)
            Out(changed) { input { checkEnteredCode(action, changed) as Action } }
        }

        is Action.ConfirmCode -> Out<State.Confirm, Action>(
            State.Confirm(state.processId, state.session, state.nextSessionType, action.code)
        ) {
            // While the server checks the code, the state is Confirm, which mapToUiState shows as
            // progress with the field disabled.
            input { confirmEnteredCode(state, action) as Action }
            input { showConfirmState(this) as Action }
        }

        // The state stays Content with an empty code until SessionStarted arrives with the new
        // session. That branch then replaces the session and restarts the countdown.
        Action.Retry -> Out(state.copy(code = "")) { input { startAuthSession(state) as Action } }

        is Action.SessionStarted -> Out<State.Content, Action>(state.copy(session = action.session, code = "")) {
            input { showContentStateAfterStart(this) as Action }
            timer()
        }

        // The ticked session is shown, and timer adds the next tick only while resendIn is above
        // 0, so the chain of ticks ends on its own.
        Action.TimerTick -> state.copy(session = state.session.ticked()).let { ticked ->
            Out(ticked) {
                input { showState(ticked) }
                timer()
            }
        }

        // The answer to whether nextSessionType is offered comes back as NextSessionAvailable or
        // TechnicalFail. The interactor turns an unlisted type into a SessionUnavailable failure.
        Action.NextSession -> Out(state) { input { nextSessionOption(state) as Action } }

        Action.NextSessionAvailable -> Out(state) {
            input {
                openNextSessionFromContent(state)
                showState(state)
            }
            timer()
        }

        is Action.TechnicalFail<*> -> Out(state) {
            input {
                showFailureEffect(action)
                showState(state)
            }
            timer()
        }

        else -> Out(state) {
            input { showState(state) }
            timer()
        }
    }

    /**
     * Confirm only reacts to the server's answer. Any other action is handled as if the state were
     * Content with the same session and code.
     */
    private fun onConfirm(state: State.Confirm, action: Action): Out<State, Action> = when (action) {
        Action.Confirmed -> Out(state) {
            input {
                // Once confirmed, the state stays Confirm. The Confirmed effect goes out first,
                // and the next action then comes from source instead of from a shown state.
                showEffect(Effect.Confirmed)
                source()
            }
        }

        is Action.WrongCode -> Out<State.Error, Action>(
            State.Error(
                state.processId,
                state.session.copy(attemptsLeft = action.attemptsLeft),
                state.nextSessionType,
                state.code
            )
        ) {
            // WrongCode carries the attempts the interactor already counted down (for example 3
            // becomes 2). The code is kept, so the Error screen shows it together with the
            // wrong-code line.
            input { showErrorState(this) as Action }
            // timer reads only Content and Error, so Confirm adds no countdown step, and the
            // countdown is started again here.
            timer()
        }

        is Action.TechnicalFail<*> -> Out<State.Content, Action>(
            State.Content(state.processId, state.session, state.nextSessionType, state.code)
        ) {
            // The entered code is kept, so the user can send it again once the failure has been
            // shown.
            input {
                showFailureEffect(action)
                showContentStateAfterConfirm(this) as Action
            }
            timer()
        }

        else -> onContent(State.Content(state.processId, state.session, state.nextSessionType, state.code), action)
    }

    private fun onError(state: State.Error, action: Action): Out<State, Action> = when (action) {
        is Action.CodeChanged -> Out<State.Content, Action>(
            State.Content(state.processId, state.session, state.nextSessionType, action.code)
        ) {
            // Typing after a wrong code moves back to Content. Content maps its error to null,
            // which removes the wrong-code line.
            input { checkCodeOnAction(action, state) }
            input { showContentStateFromError(this) }
        }

        // Unlike Retry in Content, Retry in Error goes back to Init, so the Calling screen shows
        // until the new session starts.
        Action.Retry -> Out<State.Init, Action>(State.Init) {
            input { startAuthSessionForError(state) }
            input { showInitStateFromError(this) }
        }

        Action.NextSession -> Out(state) { input { nextAvailableSessionOptionForError(state) } }

        // The countdown goes on in Error as in Content, and the state stays Error, so the
        // wrong-code line stays visible.
        Action.TimerTick -> state.copy(session = state.session.ticked()).let { ticked ->
            Out(ticked) {
                input { showState(ticked) }
                timer()
            }
        }

        Action.NextSessionAvailable -> Out(state) {
            input {
                openNextSessionFromError(state)
                showState(state)
            }
            timer()
        }

        is Action.TechnicalFail<*> -> Out(state) {
            input {
                showFailureEffect(action)
                showState(state)
            }
            timer()
        }

        else -> Out(state) {
            input { showState(state) }
            timer()
        }
    }

    /** The timer step: while the wait for a new call runs, the end of its current second ticks it down. */
    private fun <S : State> Out.Builder<S, Action>.timer() {
        val session = (state as? State.Content)?.session ?: (state as? State.Error)?.session
        // Each call adds at most one step. That step waits until the current second ends, then
        // yields TimerTick, which brings control back to this timer through onContent or onError.
        if (session != null && session.resendIn > 0) input { delay(session.untilTick()); Action.TimerTick }
    }
}
