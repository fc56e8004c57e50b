/*
 * Builds the OauthNotFound screen's view model as a RuntimeViewModel that starts in the Content
 * state. Its business logic gets the injected interactor and process type.
 */
package ru.evtatia.sdk.auth.oauth.notFound.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.oauth.notFound.OauthNotFound
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class OauthNotFoundViewModelFactory(
    private val interactor: OauthNotFoundInteractor,
    private val processType: Config.ProcessType
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<OauthNotFound.State, OauthNotFound.Action, OauthNotFound.Effect>(
            FEATURE_NAME,
            {
                Out(OauthNotFound.State.Content) {
                    // Re-emit the current state whenever input is requested
                    input { showState(state) }
                }
            },
            {
                // Passes the runtime's showState, showEffect and source, plus the factory-held
                // interactor and processType, so the business logic drives state and effects
                // through them.
                OauthNotFoundBusinessLogic(
                    showState,
                    showEffect,
                    source,
                    interactor,
                    processType
                )
            }
        ) as T
    }

    companion object {

        /**
         * Passed to RuntimeViewModel as its first argument.
         */
        const val FEATURE_NAME = "OauthNotFound"
    }
}
