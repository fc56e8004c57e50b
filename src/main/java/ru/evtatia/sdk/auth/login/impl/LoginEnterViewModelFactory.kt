/*
 * Builds the login-enter view model by giving RuntimeViewModel a feature name and two builder
 * functions. createOut supplies the initial Content state and its input handling.
 * createBusinessLogic wires the interactor and optional analytics logger into
 * LoginEnterBusinessLogic. Both builders get the same RuntimeViewModelDependencies, so state,
 * effects and the action source are shared between them.
 */
package ru.evtatia.sdk.auth.login.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.login.LoginEnter.Action
import ru.evtatia.sdk.auth.login.LoginEnter.Effect
import ru.evtatia.sdk.auth.login.LoginEnter.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

internal class LoginEnterViewModelFactory(
    private val interactor: LoginEnterInteractor,
    private val analyticsLogger: LoginEnterAnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * modelClass is not checked; every request yields a RuntimeViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel(
            FEATURE_LOGIN_ENTER,
            ::createOut,
            ::createBusinessLogic
        ) as T
    }

    private fun createOut(
        dependencies: RuntimeViewModelDependencies<State, Action, Effect>
    ): Out<State.Content, Action> = Out(State.Content()) {
        createInput(dependencies, this)
    }

    /**
     * The input shows the builder's current state through the dependencies' showState.
     */
    private fun createInput(
        dependencies: RuntimeViewModelDependencies<State, Action, Effect>,
        out: Out.Builder<State.Content, Action>
    ) = out.input { dependencies.showState(out.state) }

    /**
     * analyticsLogger may be null and is passed on unchanged.
     */
    private fun createBusinessLogic(
        dependencies: RuntimeViewModelDependencies<State, Action, Effect>
    ) = LoginEnterBusinessLogic(
        showState = dependencies.showState,
        showEffect = dependencies.showEffect,
        source = dependencies.source,
        interactor = interactor,
        analyticsLogger = analyticsLogger
    )

    companion object {
        const val FEATURE_LOGIN_ENTER = "LoginEnter"
    }
}
