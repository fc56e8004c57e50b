package ru.evtatia.sdk.auth.socialAccounts.sberId

import android.net.Uri

/**
 * Getting an OAuth code from Sber ID: after an optional access dialog its page (or app) is opened,
 * and its redirect back brings the code.
 */
interface SberId {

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
        /** Ask the user whether to go to Sber ID. */
        data object OpenSberDialog : Effect
        /** Open Sber ID with the parameters the activity was started with. */
        data object Open : Effect
        /** The activity closes without a result. */
        data object Finish : Effect
        /** Sber ID redirected back with a code: [uri] is the activity's result. */
        data class Success(val uri: Uri) : Effect
    }
}
