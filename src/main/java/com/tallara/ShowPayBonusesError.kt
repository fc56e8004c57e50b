/*
 * State value pairing an ErrorEntity with a BonusCaller, compared by both fields as a data class.
 */
package com.tallara

import spay.sdk.domain.model.response.ErrorEntity

data class ShowPayBonusesError(
    val sPayApiError: ErrorEntity,
    val caller: BonusCaller
) : SpayBaseState()
