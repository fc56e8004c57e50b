/*
 * Reduces each phone confirmation state and action into the next state, plus inputs that yield the
 * following action. Typing, resend and forgot act only on Content and move it to Progress. The
 * interactor's answers act only on Progress and return to Content with an effect or a failure.
 * Typing, resend and forgot that arrive during Progress fall to the else branch, which keeps the
 * state.
 */
package ru.evtatia.sdk.auth.phone.confirm.impl

import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.Action
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.Effect
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * The code is sent as soon as it has the length the service gave; a wrong code is shown under the
 * field and cleared, other failures (such as a resend asked too early) as notices.
 */
internal class PhoneConfirmBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: PhoneConfirmInteractor,
    private val analyticsLogger: AnalyticsLogger?
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> {
        val content = when (state) {
            is State.Content -> state
            is State.Progress -> state.content
        }
        return when {
            action is Action.SendAnalyticsForScreen -> {
                analyticsLogger?.onNewEvent(AnalyticsEvent("phoneConfirmScreen.${action.processType.name}"))
                Out(state) { input { source() } }
            }

            action is Action.RestartProcess -> show(content, Effect.ResetProcess)

            action is Action.ShowHelp -> show(content, Effect.ShowHelp)

            state is State.Content && action is Action.CodeChanged -> {
                // Keeps only digits, cut to secretLength. For example, with secretLength 4, typing
                // 12a345 gives 12345 and then 1234, so the code is complete.
                val code = action.code.filter(Char::isDigit).take(action.secretLength)
                // Only a code of full length is checked and confirmed, while a shorter one just
                // redraws. Both paths clear the old failure.
                if (code.length == action.secretLength) {
                    Out(State.Progress(state.copy(code = code, failure = null))) {
                        input { showState(this.state) }
                        input { interactor.checkExpiration(action.copy(code = code)) }
                    }
                } else {
                    show(state.copy(code = code, failure = null))
                }
            }

            // Resend and forgot clear the typed code and the failure before the request, so the
            // field starts empty.
            state is State.Content && action is Action.Retry -> Out(State.Progress(state.copy(code = "", failure = null))) {
                input { showState(this.state) }
                input { interactor.resend(action) }
            }

            state is State.Content && action is Action.Forgot -> Out(State.Progress(state.copy(code = "", failure = null))) {
                input { showState(this.state) }
                input { interactor.forgot(action) }
            }

            state is State.Progress && action is Action.Confirm -> Out(state) { input { interactor.confirm(action) } }

            state is State.Progress && action is Action.Expired -> show(content, Effect.ShowExpireDialog)

            state is State.Progress && action is Action.ConfirmSuccess -> show(content, Effect.ShowNextStep(action.process))

            // A refused code (IllegalParametersFailure) is shown under the field, and any other
            // failure is shown as a notice. Both paths empty the field for a new try.
            state is State.Progress && action is Action.ConfirmFailure ->
                if (action.failure is IllegalParametersFailure) show(content.copy(code = "", failure = action.failure))
                else show(content.copy(code = ""), Effect.ShowFailure(action.failure))

            // Only nextResendFrom changes, and the code cleared by Retry stays empty.
            state is State.Progress && action is Action.RetrySuccess -> show(content.copy(nextResendFrom = action.nextResendFrom))

            // A failed resend keeps the time already set.
            state is State.Progress && action is Action.RetryFailure -> show(content, Effect.ShowFailure(action.failure))

            else -> Out(state) { input { source() } }
        }
    }

    /**
     * The effect is sent before showState, which yields the next action.
     */
    private fun show(state: State.Content, effect: Effect? = null): Out<State, Action> = Out(state) {
        input {
            effect?.let { showEffect(it) }
            showState(this.state)
        }
    }
}
