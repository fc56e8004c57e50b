/*
 * Defines what the phone-call screen draws and maps each business-logic State onto it. Init and
 * InitialError both become Calling, the second with the failure's text. Content, Confirm and Error
 * become Content, and they differ only in the error line, the progress flag and whether the code
 * can be edited.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import ru.evtatia.sdk.two_fa.phoneCall.PhoneCall.State
import ru.evtatia.sdk.two_fa.utils.ResourceMapper

/**
 * Sealed, so the screen's when must handle both kinds.
 */
sealed interface PhoneCallUiState {

    /** The call is being placed, or placing it failed with [error]. */
    data class Calling(val error: String? = null) : PhoneCallUiState

    /**
     * The layout for code entry. isProgress is true only while a code is being confirmed.
     */
    data class Content(
        val contact: String,
        val code: String,
        val codeLength: Int,
        val error: String?,
        val isProgress: Boolean,
        val isCodeEnabled: Boolean,
        /** Seconds until a new call may be asked for. */
        val resendIn: Int,
    ) : PhoneCallUiState
}

/**
 * Error gets its line from the attempts left. The field stays editable only while attempts remain
 * above 0, so at 0 the code cannot be changed.
 */
internal fun State.mapToUiState(resourceMapper: ResourceMapper): PhoneCallUiState = when (this) {
    // The same Calling layout serves the first call and the Retry from Error.
    State.Init -> PhoneCallUiState.Calling()
    is State.InitialError -> PhoneCallUiState.Calling(resourceMapper.failure(failure))
    is State.Content -> PhoneCallUiState.Content(
        session.contact, code, session.codeLength, null, false, session.attemptsLeft > 0, session.resendIn
    )
    is State.Confirm -> PhoneCallUiState.Content(session.contact, code, session.codeLength, null, true, false, session.resendIn)
    is State.Error -> PhoneCallUiState.Content(
        session.contact, code, session.codeLength, resourceMapper.wrongCode(session.attemptsLeft), false, session.attemptsLeft > 0,
        session.resendIn
    )
}
