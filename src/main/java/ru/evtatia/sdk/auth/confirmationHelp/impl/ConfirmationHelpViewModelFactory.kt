/*
 * Builds the ConfirmationHelp screen's RuntimeViewModel from the feature name and two factory
 * functions: one creates the initial Out, and one creates the business logic. Both take the same
 * RuntimeViewModelDependencies. createOut starts in State.Content and registers an input that
 * passes the builder's state to showState. createBusinessLogic hands showEffect and source to
 * ConfirmationHelpBusinessLogic.
 */
package ru.evtatia.sdk.auth.confirmationHelp.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Action
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.Effect
import ru.evtatia.sdk.auth.confirmationHelp.ConfirmationHelp.State
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.RuntimeViewModelDependencies
import ru.evtatia.sdk.march.input

class ConfirmationHelpViewModelFactory : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // create ignores modelClass and always returns a RuntimeViewModel, so the cast to T is
        // unchecked.
        @Suppress("UNCHECKED_CAST")
        return RuntimeViewModel(
            FEATURE_NAME,
            ::createOut,
            ::createBusinessLogic
        ) as T
    }

    companion object {
        const val FEATURE_NAME = "ConfirmationHelp"

        private fun createBusinessLogic(
            dependencies: RuntimeViewModelDependencies<State, Action, Effect>
        ): (State, Action) -> Out<State, Action> {
            // The returned object must itself serve as the (State, Action) -> Out function the
            // return type declares.
            return ConfirmationHelpBusinessLogic(
                dependencies.showEffect,
                dependencies.source
            )
        }

        private fun createOut(
            dependencies: RuntimeViewModelDependencies<State, Action, Effect>
        ): Out<State.Content, Action> {
            return Out<State.Content, Action>(State.Content) {
                buildInput(dependencies, this)
            }
        }

        private fun buildInput(
            dependencies: RuntimeViewModelDependencies<State, Action, Effect>,
            builder: Out.Builder<State.Content, Action>
        ) {
            builder.input {
                // This reads builder.state, which here is the State.Content the Out was created
                // with.
                dependencies.showState(builder.state)
            }
        }
    }
}
