/*
 * Makes the loading screen's view model: a RuntimeViewModel that starts in Progress, shows it at
 * once, and gets its reducer from AuthLoadingBusinessLogic wired to the runtime's showState,
 * showEffect and source.
 */
package ru.evtatia.sdk.auth.loading.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.loading.AuthLoading
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

/**
 * No Load is issued here; the first action is the view's answer to the initial Progress.
 */
internal class AuthLoadingViewModelFactory(
    private val interactor: AuthLoadingInteractor,
    private val lazyConfig: Lazy<Config>
) : ViewModelProvider.Factory {

    companion object {
        const val FEATURE_NAME = "AuthLoading"
    }

    /** The config is read when the first view model is made, not when the factory is. */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<AuthLoading.State, AuthLoading.Action, AuthLoading.Effect>(
            FEATURE_NAME,
            { Out(AuthLoading.State.Progress) { input { showState(state) } } },
            { AuthLoadingBusinessLogic(showState, showEffect, source, interactor, lazyConfig.value) }
        ) as T
}
