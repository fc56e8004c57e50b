/*
 * Reduces the phone entry screen: each call takes the current State and an Action and returns the
 * next state with input blocks that yield the following action. A submit moves Content to
 * Progress, runs the expiry check and the phone entry through the interactor, and returns to
 * Content with an effect naming the outcome.
 */
package ru.evtatia.sdk.auth.phone.enter.impl

import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Action
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.Effect
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.input

internal class PhoneEnterBusinessLogic(
    val showState: suspend (State) -> Action,
    val showEffect: suspend (Effect) -> Unit,
    val source: suspend () -> Action,
    private val interactor: BasePhoneEnterInteractor,
    private val analyticsLogger: PhoneEnterAnalyticsLogger?
) : (State, Action) -> Out<State, Action> {

    override fun invoke(state: State, action: Action): Out<State, Action> {
        // Progress wraps the Content it left, so the country and phone survive the round trip;
        // PreLoad has none yet.
        val content = when (state) {
            is State.Content -> state
            is State.Progress -> state.content
            State.PreLoad -> null
        }
        return when {
            // Accepted in any state, so it also replaces a screen that is in Progress; the
            // prefilled phone wins over the result phone.
            action is Action.LoadData -> show(
                State.Content(action.country, action.processType, action.prefilledPhone ?: action.resultPhone)
            )

            action is Action.SendAnalyticsFromTwoFa -> {
                analyticsLogger?.onTwoFaEvent(action.processType, action.event)
                wait(state)
            }

            // Until LoadData arrives, every action but the analytics one is dropped and the state
            // stays PreLoad.
            content == null -> wait(state)

            // From Progress this also ends the progress, since the inner content is shown in its
            // place.
            action is Action.RestartProcess -> show(content, Effect.ResetProcess)

            action is Action.OpenIdentificationInfo -> show(content, Effect.ShowIdentificationInfo)

            state is State.Content && action is Action.ShowCountries -> show(state, Effect.ShowCountries(state.selectedCountry))

            state is State.Content && action is Action.SelectCountry -> show(state.copy(selectedCountry = action.country))

            state is State.Content && action is Action.CloseDialog -> show(state)

            // Only from Content, so a second submit while Progress is shown falls to the else
            // branch and is ignored.
            state is State.Content && action is Action.CheckExpiration -> Out(State.Progress(state)) {
                input { showState(this.state) }
                input { interactor.checkExpiration(action) }
            }

            state is State.Progress && action is Action.Submit -> Out(state) {
                // The calling code comes from the country selected in the state, not from the
                // action.
                input { interactor.enterPhone(action.processType, action.processId, fullPhone(content.selectedCountry, action.phone)) }
            }

            state is State.Progress && action is Action.Expired -> show(content, Effect.ShowExpireDialog)

            state is State.Progress && action is Action.EnterPhoneSuccess ->
                show(content, Effect.ShowNextStep(action.process, action.phone))

            // The phone is kept for the process to go on with once the two-factor SDK confirms it.
            state is State.Progress && action is Action.EnterPhoneRegistrationSuccess ->
                show(content.copy(predefinedPhone = action.phone), Effect.ShowNextRegistrationStep(action.process, action.phone))

            state is State.Content && action is Action.ConfirmPhone -> Out(State.Progress(state)) {
                input { showState(this.state) }
                // With no kept phone, the interactor gets an empty string.
                input { interactor.confirmTwoFa(state.processType, action.processId, state.predefinedPhone.orEmpty()) }
            }

            state is State.Progress && action is Action.EnterPhoneFailure -> show(content, Effect.ShowError(action.failure))

            else -> wait(state)
        }
    }

    private fun wait(state: State): Out<State, Action> = Out(state) { input { source() } }

    private fun show(state: State, effect: Effect? = null): Out<State, Action> = Out(state) {
        input {
            // The effect goes out before the state is shown, because showState is the last call
            // and its returned action is what the block yields.
            effect?.let { showEffect(it) }
            showState(this.state)
        }
    }
}
