package ru.evtatia.sdk.auth.password.finish

import android.content.Intent
import ru.evtatia.sdk.auth.api.ProcessType

/** Contract of the "password changed" screen. */
interface PasswordFinish {

    sealed interface State {
        data object Content : State

        /** The sign-in with the new password is running. */
        data object Login : State
    }

    sealed interface Action {
        data object Login : Action
        data class CloseWithResult(val data: Intent) : Action
        data object CancelLogin : Action
        data class SendAnalyticsForScreen(val processType: ProcessType) : Action
    }

    sealed interface Effect {
        data object ShowLogin : Effect
        data class FinishWithResult(val data: Intent?) : Effect
    }
}
