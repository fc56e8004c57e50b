/*
 * Builds the password entry view model on RuntimeViewModel. It starts from an initial Content that
 * is shown at once and a business logic that receives the showState, showEffect and source in
 * scope of that lambda.
 */
package ru.evtatia.sdk.auth.password.enter.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.Action
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.Effect
import ru.evtatia.sdk.auth.password.enter.PasswordEnter.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class PasswordEnterViewModelFactory(
    private val loginRepository: LoginRepository,
    private val serverTimeRepository: ServerTimeRepository,
    private val analyticsLogger: AnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * modelClass is not read, and the unchecked cast returns the RuntimeViewModel for any request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel<State, Action, Effect>(
        FEATURE_PASSWORD_ENTER,
        { Out(State.Content()) { input { showState(state) } } },
        {
            // A new interactor is made for each view model from the repositories this factory
            // holds.
            PasswordEnterBusinessLogic(
                showState, showEffect, source,
                PasswordEnterInteractor(loginRepository, serverTimeRepository),
                analyticsLogger
            )
        }
    ) as T

    companion object {
        const val FEATURE_PASSWORD_ENTER = "PasswordEnter"
    }
}
