/*
 * Carries an API error as a state; two instances are equal when their errors are equal.
 */
package com.tallara

import spay.sdk.domain.model.response.ErrorEntity

class ShowConfirmOtpCodeResultError(
    val sPayApiError: ErrorEntity,
) : SpayBaseState() {

    /**
     * @suppress
     */
    override fun equals(
        other: Any?,
    ): Boolean {

        if (this === other) return true
        if (other !is ShowConfirmOtpCodeResultError) return false
        // Compares the errors with equals, so the result depends on how ErrorEntity defines
        // equality.
        if (sPayApiError != other.sPayApiError) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int = sPayApiError.hashCode()

    override fun toString(): String =
        "ShowConfirmOtpCodeResultError(sPayApiError=$sPayApiError)"

}
