package ru.evtatia.sdk.auth.select.presentation

/** What the account choice draws: the list of accounts. */
internal sealed interface SelectAccountUiState {
    data object Content : SelectAccountUiState
}

/** A row of the account list. */
sealed class SelectAccountItem
