package ru.evtatia.sdk.auth.socialAccounts.esia

import android.net.Uri

/** Getting an OAuth code from ESIA: its page is opened, and its redirect back brings the code. */
interface Esia {

    sealed interface State {
        data object Empty : State
        data object Waiting : State
    }

    sealed interface Action {
        data object Open : Action
        data object Cancel : Action
        data class DeeplinkReceived(val uri: Uri) : Action
    }

    sealed interface Effect {
        /** Open ESIA's page with the parameters the activity was started with. */
        data object Open : Effect
        /** The activity closes without a result. */
        data object Finish : Effect
        /** ESIA redirected back with a code: [uri] is the activity's result. */
        data class Success(val uri: Uri) : Effect
    }
}
