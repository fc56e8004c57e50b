/*
 * Pairs an authorization string with a PaymentBnplPlanRequestBody as value-compared parameters for
 * a BNPL payment plan request. equals and hashCode use both fields.
 */
package com.tallara

import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody

internal class PaymentPlanBnplParams(
    val authorization: String,
    val paymentPlanBnplRequestBody: PaymentBnplPlanRequestBody
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentPlanBnplParams) return false

        if (authorization != other.authorization) return false
        if (paymentPlanBnplRequestBody != other.paymentPlanBnplRequestBody) return false

        return true
    }

    override fun hashCode(): Int {
        var result = authorization.hashCode()
        result = 31 * result + paymentPlanBnplRequestBody.hashCode()
        return result
    }

    override fun toString(): String {
        // The printed name is GetPaymentPlanBnplUseCaseRequestParams, not the class name, and the
        // authorization value appears in full in the output.
        return "GetPaymentPlanBnplUseCaseRequestParams(" +
                "authorization=$authorization, " +
                "paymentPlanBnplRequestBody=$paymentPlanBnplRequestBody" +
                ")"
    }
}
