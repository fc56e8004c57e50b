/*
 * Holds the deadline that the wait-confirmation sheet counts down to.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import org.threeten.bp.OffsetDateTime

sealed interface WaitConfirmationUiState {
    data class Content(
        val estimation: OffsetDateTime,
    ) : WaitConfirmationUiState
}
