/*
 * Screen state holding the progress flag and the nickname, which defaults to empty.
 */
package ru.evtatia.sdk.auth.nickname.presentation

interface NicknameUiState {

    data class Content(val isProgress: Boolean, val nickname: String = "") : NicknameUiState
}
