/*
 * Reduces the current confirmation state and each action to a new state, plus the suspend work
 * that yields the next action. Screen events come back through source or as the reply of
 * showState. Long steps go through loading, which marks the state busy and runs an interactor call
 * whose result Action comes back into invoke. Confirming is a chain: CheckExpiration answers
 * Expired or Confirm, and Confirm sends the code, which ends in ConfirmSuccess or ConfirmFailure.
 */
package ru.evtatia.sdk.auth.email.confirm.impl

import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Action
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Effect
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.Form
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

/**
 * The code may be confirmed once it has the length the service gave; the process's expiry is
 * checked first. A wrong code is shown under the field, other failures (such as a resend asked too
 * early) as notices. The screen starts loading and is shown when it reports itself.
 */
internal class EmailConfirmBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: BaseEmailConfirmInteractor,
    private val analyticsLogger: EmailConfirmAnalyticsLogger?
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> {
        val form = state.form
        // Form edits and new requests are taken only while no request runs; results and navigation
        // actions pass either way.
        val idle = !state.isLoading
        return when {
            action is Action.SendAnalyticsForScreen -> {
                analyticsLogger?.onScreen(action.processType)
                // The first report on the initial loading Invalid state clears loading and shows
                // the screen; any other state just waits for the next action.
                if (state == State.Invalid(isLoading = true)) show(State.Invalid()) else Out(state) { input { source() } }
            }

            action is Action.RestartProcess -> show(state, Effect.ResetProcess)

            action is Action.ShowHelp -> show(state, Effect.ShowHelp)

            action is Action.ToEmailEntered -> show(state, Effect.ToEmailEntered)

            // Any edit clears the previous code failure.
            idle && action is Action.CodeChanged -> {
                val changed = form.copy(code = action.code, failure = null)
                // Example: with secretLength 6, the code 12345 gives Invalid and 123456 gives
                // Valid.
                show(if (action.code.length == action.secretLength) State.Valid(form = changed) else State.Invalid(form = changed))
            }

            // Keeps the Valid or Invalid kind and changes only the offers flag.
            idle && action is Action.OffersChecked -> show(state.with(form = form.copy(offersIsChecked = action.checked)))

            // Only a Valid state, which means a code of full length, may start the expiry check
            // that leads to confirming.
            idle && state is State.Valid && action is Action.CheckExpiration -> loading(state) { interactor.checkExpiration(action) }

            idle && action is Action.Retry -> loading(state) { interactor.resend(action) }

            idle && action is Action.Forgot -> loading(state) { interactor.forgot(action) }

            // Not gated on idle, because it arrives while the expiry check still holds the state
            // in loading. It sends the code the form holds at that moment.
            action is Action.Confirm -> Out(state) { input { interactor.confirm(action.processType, action.processId, form.code) } }

            // Each result clears the loading flag that loading() set.
            action is Action.Expired -> show(state.with(isLoading = false), Effect.ShowExpireDialog)

            action is Action.ConfirmSuccess ->
                show(state.with(isLoading = false), Effect.ShowNextStep(action.process, form.offersIsChecked))

            // The state keeps its Valid or Invalid kind in both branches, so confirming can be
            // tried again once loading is cleared.
            action is Action.ConfirmFailure ->
                if (action.failure is IllegalParametersFailure) show(state.with(false, form.copy(failure = action.failure)))
                else show(state.with(isLoading = false), Effect.ShowFailure(action.failure))

            // The new resend time goes into the form, where the UI mapping prefers it over the
            // time the screen opened with.
            action is Action.RetrySuccess -> show(state.with(false, form.copy(nextResendFrom = action.nextResendFrom)))

            action is Action.RetryFailure -> show(state.with(isLoading = false), Effect.ShowFailure(action.failure))

            else -> Out(state) { input { source() } }
        }
    }

    /**
     * Copies whichever variant this is, so callers change loading or the form without losing Valid
     * or Invalid.
     */
    private fun State.with(isLoading: Boolean = this.isLoading, form: Form = this.form): State = when (this) {
        is State.Invalid -> copy(isLoading = isLoading, form = form)
        is State.Valid -> copy(isLoading = isLoading, form = form)
    }

    /**
     * Registers two inputs on the busy state: one shows it and yields the screen's reply, the
     * other runs the request and yields its result action.
     */
    private fun loading(state: State, next: suspend () -> Action): Out<State, Action> =
        Out(state.with(isLoading = true)) {
            input { showState(this.state) }
            input { next() }
        }

    private fun show(state: State, effect: Effect? = null): Out<State, Action> = Out(state) {
        input {
            // The effect is sent before the state is shown.
            effect?.let { showEffect(it) }
            showState(this.state)
        }
    }
}
