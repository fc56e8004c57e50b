/*
 * Builds the account-selection screen's view model as a RuntimeViewModel registered under the
 * feature key "SelectAccount". Its first output is the Content state, whose input block sends that
 * same state to the view through showState. The business logic is made from a lambda that receives
 * the runtime dependencies (showState, showEffect, source) along with this factory's interactor
 * and analytics logger.
 */
package ru.evtatia.sdk.auth.select.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ru.evtatia.sdk.auth.select.SelectAccount
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

internal class SelectAccountViewModelFactory(
    private val interactor: SelectAccountInteractor,
    private val analyticsLogger: SelectAccountAnalyticsLogger?
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is never checked; every call returns the same RuntimeViewModel
     * type, cast to T without a check.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RuntimeViewModel<SelectAccount.State, SelectAccount.Action, SelectAccount.Effect>(
            FEATURE_SELECT_ACCOUNT,
            ::createInitialOut,
            { createBusinessLogic(this@SelectAccountViewModelFactory) }
        ) as T

    companion object {

        const val FEATURE_SELECT_ACCOUNT = "SelectAccount"

        private fun createInitialOut(
            dependencies: RuntimeViewModelDependencies<
                    SelectAccount.State,
                    SelectAccount.Action,
                    SelectAccount.Effect
                    >
        ) = Out(SelectAccount.State.Content) {
            // Inside the Out lambda, this is the builder, so the input block is attached to the
            // initial Content output.
            createInputBlock(dependencies, this)
        }

        private fun createInputBlock(
            dependencies: RuntimeViewModelDependencies<
                    SelectAccount.State,
                    SelectAccount.Action,
                    SelectAccount.Effect
                    >,
            builder: Out.Builder<SelectAccount.State.Content, SelectAccount.Action>
        ) {
            // Просто возвращаем текущий State, так как единственный Input - показ State
            builder.input {
                // The builder's state here is always Content, so the only input shows it again.
                dependencies.showState(builder.state)
            }
        }

        /**
         * As an extension on the dependencies, showState, showEffect and source resolve from the
         * receiver, and the factory supplies the interactor and the logger, which may be null.
         */
        private fun RuntimeViewModelDependencies<
                        SelectAccount.State,
                        SelectAccount.Action,
                        SelectAccount.Effect
                        >.createBusinessLogic(
            factory: SelectAccountViewModelFactory
        ) = SelectAccountBusinessLogic(
            showState, showEffect, source, factory.interactor, factory.analyticsLogger
        )
    }
}
