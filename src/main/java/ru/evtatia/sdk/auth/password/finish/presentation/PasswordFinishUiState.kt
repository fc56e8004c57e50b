package ru.evtatia.sdk.auth.password.finish.presentation

sealed interface PasswordFinishUiState {
    data object Content : PasswordFinishUiState

    /** The sign-in with the new password is running in its own screen; nothing is drawn here. */
    data object Login : PasswordFinishUiState
}
