/*
 * Effect value pairing an ErrorEntity with a PayInFullState; equality compares both fields.
 */
package com.tallara

import spay.sdk.domain.model.response.ErrorEntity

data class ErrorWithBnplEnabled(
    val sPayApiError: ErrorEntity,
    val payInFull: PayInFullState
) : EffectHandler()
