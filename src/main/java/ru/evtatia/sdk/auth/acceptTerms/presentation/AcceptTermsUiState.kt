package ru.evtatia.sdk.auth.acceptTerms.presentation

import ru.evtatia.sdk.auth.acceptTerms.AcceptTerms

/** The terms with the button to accept them, showing progress while the acceptance is sent. */
internal sealed interface AcceptTermsUiState {
    data class Content(val isLoading: Boolean) : AcceptTermsUiState
}

internal fun AcceptTerms.State.mapToUiState(): AcceptTermsUiState.Content = when (this) {
    AcceptTerms.State.Content -> AcceptTermsUiState.Content(isLoading = false)
    AcceptTerms.State.Progress -> AcceptTermsUiState.Content(isLoading = true)
}
