/*
 * Maps a confirmation domain state, together with the phone, code length and resend time passed by
 * the caller, into what the screen draws.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.phone.confirm.PhoneConfirm
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.formatAndMaskNumber

sealed interface PhoneConfirmUiState {

    data object Init : PhoneConfirmUiState

    data class Content(
        val confirmCode: String,
        val codeLength: Int,
        val phone: String?,
        val nextAvailableFrom: OffsetDateTime,
        val isProgress: Boolean = false,
        val failure: String? = null,
    ) : PhoneConfirmUiState
}

/** The phone is shown grouped; a resend's time replaces the one the screen was opened with. */
internal fun PhoneConfirm.State.mapToUiState(
    resourceMapper: ResourceMapper,
    phone: String,
    secretLength: Int,
    nextResendFrom: OffsetDateTime,
): PhoneConfirmUiState.Content {
    // Progress is drawn from its wrapped Content, with isProgress set.
    val content = when (this) {
        is PhoneConfirm.State.Content -> this
        is PhoneConfirm.State.Progress -> content
    }
    // For example, with 10:00 passed as the resend time, Content keeps null until a resend answers
    // 10:05, after which 10:05 is drawn. The failure text comes from resourceMapper.
    return PhoneConfirmUiState.Content(
        confirmCode = content.code,
        codeLength = secretLength,
        phone = formatAndMaskNumber(phone),
        nextAvailableFrom = content.nextResendFrom ?: nextResendFrom,
        isProgress = this is PhoneConfirm.State.Progress,
        failure = content.failure?.let(resourceMapper::map),
    )
}
