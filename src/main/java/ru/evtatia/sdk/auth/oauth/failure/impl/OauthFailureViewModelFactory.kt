/*
 * Builds the OAuth failure RuntimeViewModel for whatever class is requested, starting from
 * State.Content and attaching OauthFailureBusinessLogic.
 */
package ru.evtatia.sdk.auth.oauth.failure.impl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.evtatia.sdk.auth.oauth.failure.OauthFailure
import ru.evtatia.sdk.march.Out
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.march.input

internal class OauthFailureViewModelFactory : ViewModelProvider.Factory {

    /**
     * The cast is unchecked because any modelClass gets this same RuntimeViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return RuntimeViewModel<OauthFailure.State, OauthFailure.Action, OauthFailure.Effect>(
            FEATURE_NAME,
            {
                // The initial output is State.Content, and its input block passes state to
                // showState.
                Out(OauthFailure.State.Content) {
                    input {
                        showState(state)
                    }
                }
            },
            {
                // The business logic is given showEffect and source.
                OauthFailureBusinessLogic(showEffect, source)
            }
        ) as T
    }

    companion object {
        const val FEATURE_NAME = "OauthFailure"
    }
}
