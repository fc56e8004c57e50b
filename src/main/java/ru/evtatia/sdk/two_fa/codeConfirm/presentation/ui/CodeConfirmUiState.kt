/*
 * Turns the feature's State into what the screen draws: Init and InitialError become Sending, with
 * the failure's text for the latter, while Content and Confirm both become Content and differ only
 * in the progress flag.
 */
package ru.evtatia.sdk.two_fa.codeConfirm.presentation.ui

import ru.evtatia.sdk.two_fa.codeConfirm.CodeConfirm.State
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

sealed interface CodeConfirmUiState {

    /** The code is being sent, or sending failed with [error]. */
    data class Sending(val error: String? = null) : CodeConfirmUiState

    data class Content(
        val contact: String,
        val code: String,
        val codeLength: Int,
        val error: String?,
        val isProgress: Boolean,
        val isCodeEnabled: Boolean,
        val isNextSessionVisible: Boolean,
        /** Seconds until a new code may be asked for. */
        val resendIn: Int,
    ) : CodeConfirmUiState
}

internal fun State.mapToUiState(resourceMapper: ResourceMapper): CodeConfirmUiState = when (this) {
    State.Init -> CodeConfirmUiState.Sending()
    is State.InitialError -> CodeConfirmUiState.Sending(resourceMapper.failure(failure))
    is State.Content -> toUiState(resourceMapper, isProgress = false)
    is State.Confirm -> content.toUiState(resourceMapper, isProgress = true)
}

/**
 * The code field is locked while a check runs and once no attempts remain: after a WrongCode
 * reporting 0 attempts, the field is disabled but the wrong-code text, built from attemptsLeft 0,
 * still shows.
 */
private fun State.Content.toUiState(resourceMapper: ResourceMapper, isProgress: Boolean) = CodeConfirmUiState.Content(
    contact = session.contact,
    code = code,
    codeLength = session.codeLength,
    error = if (isCodeWrong) resourceMapper.wrongCode(session.attemptsLeft) else null,
    isProgress = isProgress,
    isCodeEnabled = !isProgress && session.attemptsLeft > 0,
    isNextSessionVisible = nextSessionType != null,
    resendIn = session.resendIn,
)
