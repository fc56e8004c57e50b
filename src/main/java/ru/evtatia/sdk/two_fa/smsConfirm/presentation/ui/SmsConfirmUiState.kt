package ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui

import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm.State
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

sealed interface SmsConfirmUiState {

    /** The code is being sent, or sending failed with [error]. */
    data class Sending(val error: String? = null) : SmsConfirmUiState

    data class Content(
        val contact: String,
        val code: String,
        val codeLength: Int,
        val error: String?,
        val isProgress: Boolean,
        val isCodeEnabled: Boolean,
        val isNextSessionVisible: Boolean,
    ) : SmsConfirmUiState
}

internal fun State.mapToUiState(resourceMapper: ResourceMapper): SmsConfirmUiState = when (this) {
    State.Init -> SmsConfirmUiState.Sending()
    is State.InitialError -> SmsConfirmUiState.Sending(resourceMapper.failure(failure))
    is State.Content -> toUiState(resourceMapper, isProgress = false)
    is State.Confirm -> content.toUiState(resourceMapper, isProgress = true)
}

private fun State.Content.toUiState(resourceMapper: ResourceMapper, isProgress: Boolean) = SmsConfirmUiState.Content(
    contact = session.contact,
    code = code,
    codeLength = session.codeLength,
    error = if (isCodeWrong) resourceMapper.wrongCode(session.attemptsLeft) else null,
    isProgress = isProgress,
    isCodeEnabled = !isProgress && session.attemptsLeft > 0,
    isNextSessionVisible = nextSessionType != null,
)
