/*
 * Defines what the confirmation screen draws and maps the business state into it. The e-mail and
 * the opening resend time are passed in because the state does not hold them.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.email.confirm.EmailConfirm
import ru.evtatia.sdk.auth.utils.ResourceMapper

/**
 * mapToUiState only ever produces Content; Init is the variant for the time before that.
 */
sealed interface EmailConfirmUiState {

    data object Init : EmailConfirmUiState

    /**
     * failure is already text, and isConfirmEnabled is false while a request runs.
     */
    data class Content(
        val email: String,
        val confirmCode: String,
        val nextAvailableFrom: OffsetDateTime,
        val isProgress: Boolean = false,
        val isConfirmEnabled: Boolean = false,
        val failure: String? = null,
    ) : EmailConfirmUiState
}

/** A resend's time replaces the one the screen was opened with; a full code may be confirmed. */
internal fun EmailConfirm.State.mapToUiState(
    resourceMapper: ResourceMapper,
    email: String,
    nextResendFrom: OffsetDateTime,
): EmailConfirmUiState = EmailConfirmUiState.Content(
    email = email,
    confirmCode = form.code,
    nextAvailableFrom = form.nextResendFrom ?: nextResendFrom,
    isProgress = isLoading,
    isConfirmEnabled = this is EmailConfirm.State.Valid && !isLoading,
    failure = form.failure?.let(resourceMapper::map),
)
