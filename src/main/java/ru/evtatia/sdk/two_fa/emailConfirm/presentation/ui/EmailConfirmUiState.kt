package ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui

import ru.evtatia.sdk.two_fa.emailConfirm.EmailConfirm.State
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

sealed interface EmailConfirmUiState {

    /** The code is being sent, or sending failed with [error]. */
    data class Sending(val error: String? = null) : EmailConfirmUiState

    data class Content(
        val contact: String,
        val code: String,
        val codeLength: Int,
        val error: String?,
        val isProgress: Boolean,
        val isCodeEnabled: Boolean,
        val isNextSessionVisible: Boolean,
    ) : EmailConfirmUiState
}

internal fun State.mapToUiState(resourceMapper: ResourceMapper): EmailConfirmUiState = when (this) {
    State.Init -> EmailConfirmUiState.Sending()
    is State.InitialError -> EmailConfirmUiState.Sending(resourceMapper.failure(failure))
    is State.Content -> toUiState(resourceMapper, isProgress = false)
    is State.Confirm -> content.toUiState(resourceMapper, isProgress = true)
}

private fun State.Content.toUiState(resourceMapper: ResourceMapper, isProgress: Boolean) = EmailConfirmUiState.Content(
    contact = session.contact,
    code = code,
    codeLength = session.codeLength,
    error = if (isCodeWrong) resourceMapper.wrongCode(session.attemptsLeft) else null,
    isProgress = isProgress,
    isCodeEnabled = !isProgress && session.attemptsLeft > 0,
    isNextSessionVisible = nextSessionType != null,
)
