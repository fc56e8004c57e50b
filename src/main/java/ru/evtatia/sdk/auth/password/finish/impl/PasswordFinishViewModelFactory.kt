/*
 * Builds the view model of the password-changed screen with an inline reducer. Login moves to the
 * Login state and sends ShowLogin, and CancelLogin returns to Content. CloseWithResult sends the
 * result intent and keeps the state, and the analytics action logs one event.
 */
package ru.evtatia.sdk.auth.password.finish.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.analytics.AnalyticsEvent
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.password.finish.PasswordFinish.Action
import ru.evtatia.sdk.auth.password.finish.PasswordFinish.Effect
import ru.evtatia.sdk.auth.password.finish.PasswordFinish.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class PasswordFinishViewModelFactory(private val analyticsLogger: AnalyticsLogger?) : ViewModelProvider.Factory {

    /**
     * modelClass is not read, and the cast gives the RuntimeViewModel for any request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<State, Action, Effect>(
        FEATURE_PASSWORD_FINISH,
        { Out(State.Content) { input { showState(state) } } },
        {
            { state, action ->
                when (action) {
                    // The sign-in with the new password runs in its own screen; its result closes this one.
                    Action.Login -> Out(State.Login) { input { showEffect(Effect.ShowLogin); showState(this.state) } }
                    // CancelLogin returns to Content from either state and shows it again.
                    Action.CancelLogin -> Out(State.Content) { input { showState(this.state) } }
                    is Action.CloseWithResult -> Out(state) { input { showEffect(Effect.FinishWithResult(action.data)); source() } }
                    is Action.SendAnalyticsForScreen -> {
                        // Logs "passwordFinishScreen." followed by the enum name of the process
                        // type. With no logger, nothing is logged.
                        analyticsLogger?.onNewEvent(AnalyticsEvent("passwordFinishScreen.${action.processType.name}"))
                        Out(state) { input { source() } }
                    }
                }
            }
        }
    ) as T

    companion object {
        const val FEATURE_PASSWORD_FINISH = "PasswordFinish"
    }
}
