/*
 * Holds the request bodies and authorization string that OrderScreenLoader reads when it starts
 * loading.
 */
package com.tallara

import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.SpasiboBonusesRequestBody

data class OrderScreenInteractorRequestParams(
    val listOfCardsRequestBody: ListOfCardsRequestBody,
    val paymentPlanBnplRequestBody: PaymentBnplPlanRequestBody?,
    val spasiboBonusesRequestBody: SpasiboBonusesRequestBody?,
    val authorization: String,
)
