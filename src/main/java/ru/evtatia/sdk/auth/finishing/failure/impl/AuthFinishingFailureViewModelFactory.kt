/*
 * Creates the RuntimeViewModel for the auth finishing failure screen, keyed by the feature name.
 * Its first output is Content carrying showSupportButton, with an input step that shows that
 * state. Its business logic is built from the view model's showEffect and source.
 */
package ru.evtatia.sdk.auth.finishing.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.finishing.failure.AuthFinishingFailure
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

class AuthFinishingFailureViewModelFactory(
    private val showSupportButton: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = RuntimeViewModel(
            FEATURE_AUTH_FINISH_FAILURE,
            {
                Out(
                    AuthFinishingFailure.State.Content(showSupportButton)
                ) {
                    input {
                        showState(state)
                    }
                }
            },
            {
                AuthFinishingFailureBusinessLogic(
                    showEffect,
                    source
                )
            }
        )
        // modelClass is not consulted, so this RuntimeViewModel is returned for any requested
        // type.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    companion object {
        const val FEATURE_AUTH_FINISH_FAILURE = "AuthFinishingFailure"
    }
}
