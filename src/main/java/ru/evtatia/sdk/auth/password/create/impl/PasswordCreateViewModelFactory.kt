/*
 * Makes the password screen's RuntimeViewModel. It starts from an empty Content and runs
 * PasswordCreateBusinessLogic with the given interactor and logger.
 */
package ru.evtatia.sdk.auth.password.create.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.password.create.PasswordCreate.Action
import ru.evtatia.sdk.auth.password.create.PasswordCreate.Effect
import ru.evtatia.sdk.auth.password.create.PasswordCreate.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

internal class PasswordCreateViewModelFactory(
    private val interactor: PasswordCreateInteractor,
    private val analyticsLogger: PasswordCreateAnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * The same RuntimeViewModel is returned whatever modelClass is asked for, hence the unchecked
     * cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RuntimeViewModel(
        FEATURE_PASSWORD_CREATE,
        ::createOut,
        ::createBusinessLogic
    ) as T

    /**
     * The screen opens with the default Content, with both fields empty and the offers box
     * checked, and shows it once.
     */
    private fun createOut(dependencies: RuntimeViewModelDependencies<State, Action, Effect>): Out<State, Action> =
        Out(State.Content()) { input { dependencies.showState(state) } }

    private fun createBusinessLogic(dependencies: RuntimeViewModelDependencies<State, Action, Effect>) =
        PasswordCreateBusinessLogic(
            dependencies.showState,
            dependencies.showEffect,
            dependencies.source,
            interactor,
            analyticsLogger
        )

    companion object {
        const val FEATURE_PASSWORD_CREATE = "PasswordCreate"
    }
}
