/*
 * Converts a LoginEnter state into Content, carrying its value over as login and setting
 * isProgress only for Progress; it never yields Init.
 */
package ru.evtatia.sdk.auth.login.presentation

import ru.evtatia.sdk.auth.login.LoginEnter

internal fun LoginEnter.State.mapToUiState(): LoginEnterUiState.Content {
    return when(this) {
        is LoginEnter.State.Content -> LoginEnterUiState.Content(isProgress = false, login = this.value)
        is LoginEnter.State.Progress -> LoginEnterUiState.Content(isProgress = true, login = this.value)
    }
}
