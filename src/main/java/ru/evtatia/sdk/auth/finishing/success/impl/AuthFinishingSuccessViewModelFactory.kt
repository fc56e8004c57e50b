/*
 * Builds a RuntimeViewModel for the auth-finishing success feature, whatever class is requested,
 * casting it to T. The runtime starts in the Progress state and wires its showState, showEffect
 * and source into AuthFinishingSuccessBusinessLogic, together with the injected interactor and
 * optional logger.
 */
package ru.evtatia.sdk.auth.finishing.success.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class AuthFinishingSuccessViewModelFactory(
    private val interactor: AuthFinishingSuccessInteractor,
    private val analyticsLogger: AuthFinishingAnalyticsLogger?,
) : ViewModelProvider.Factory {

    /**
     * The modelClass argument is never read, so every call yields this same ViewModel type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        @Suppress("UNCHECKED_CAST")
        (RuntimeViewModel<AuthFinishingSuccess.State, AuthFinishingSuccess.Action, AuthFinishingSuccess.Effect>(
            FEATURE_NAME,
            {
                // Starts in progress and immediately re-emits the initial state
                Out(AuthFinishingSuccess.State.Progress) {
                    input { showState(state) }
                }
            },
            {
                // The logger is passed on even when null.
                AuthFinishingSuccessBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor,
                    analyticsLogger
                )
            }
        ) as T)

    companion object {

        // Passed as the first argument to RuntimeViewModel to name this feature.
        const val FEATURE_NAME = "AuthFinishingSuccess"
    }
}
