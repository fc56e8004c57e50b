/*
 * Maps the domain nickname state to screen state. Both variants keep newNickname, and only
 * Progress sets isProgress, which locks the input and spins the button.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import ru.evtatia.sdk.auth.nickname.Nickname

internal fun Nickname.State.mapToUiState(): NicknameUiState.Content {
    return when (this) {
        is Nickname.State.Content -> NicknameUiState.Content(isProgress = false, nickname = newNickname)
        is Nickname.State.Progress -> NicknameUiState.Content(isProgress = true, nickname = newNickname)
    }
}
