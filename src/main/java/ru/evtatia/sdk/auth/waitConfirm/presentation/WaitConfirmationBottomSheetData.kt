/*
 * Holds the estimation time used by the factory and the initial UI state.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import org.threeten.bp.OffsetDateTime

internal data class WaitConfirmationBottomSheetData(
    val estimation: OffsetDateTime
)
