/*
 * Wraps an optional FraudMonCheckResult and passes it, together with the constant 7, to the
 * FraudMonCheckResponse constructor.
 */
package com.tallara

import fraud.FraudMonCheckResponse
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

data class DenyBlockMode(
    override val fraudMonCheckResultParams: FraudMonCheckResult?
) : FraudMonCheckResponse(fraudMonCheckResultParams, 7)
