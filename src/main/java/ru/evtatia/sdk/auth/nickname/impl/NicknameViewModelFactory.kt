/*
 * Builds the nickname screen's view model from a feature name, an initial output and a
 * business-logic factory. Both creation functions are passed as references, so they get the
 * runtime dependencies only when the runtime calls them. The initial output starts from a default
 * Content state and registers an input handler that shows the builder's state.
 */
package ru.evtatia.sdk.auth.nickname.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.nickname.Nickname
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

internal class NicknameViewModelFactory(
    private val interactor: NicknameInteractor,
    private val analyticsLogger: NicknameAnalyticsLogger?
) : ViewModelProvider.Factory {

    companion object {
        const val FEATURE_SET_NICKNAME = "SetNickname"
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel(
            FEATURE_SET_NICKNAME,
            ::createInitialOut,
            ::createBusinessLogic
        ) as T

    /**
     * Hands the runtime's state, effect and source channels to the business logic, together with
     * the injected interactor and the optional analytics logger.
     */
    private fun createBusinessLogic(
        dependencies: RuntimeViewModelDependencies<Nickname.State, Nickname.Action, Nickname.Effect>
    ) = NicknameBusinessLogic(
        showState = dependencies.showState,
        showEffect = dependencies.showEffect,
        source = dependencies.source,
        interactor = interactor,
        analyticsLogger = analyticsLogger
    )

    private fun buildInput(
        dependencies: RuntimeViewModelDependencies<Nickname.State, Nickname.Action, Nickname.Effect>,
        builder: Out.Builder<Nickname.State.Content, Nickname.Action>
    ) {
        builder.input {
            dependencies.showState(builder.state)
        }
    }

    private fun createInitialOut(
        dependencies: RuntimeViewModelDependencies<Nickname.State, Nickname.Action, Nickname.Effect>
    ): Out<Nickname.State.Content, Nickname.Action> = Out(
        Nickname.State.Content()
    ) {
        buildInput(dependencies, this)
    }
}
