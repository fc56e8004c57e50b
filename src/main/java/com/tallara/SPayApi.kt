/*
 * Declares the payment server's endpoints as a Retrofit interface. Each suspend method POSTs its
 * body to a path relative to the base URL, using the Gson converter that PaymentRepository
 * installs. It returns the decoded response, or throws on a non-2xx status. PaymentRepository
 * creates the implementation and wraps every call.
 */
package com.tallara

import retrofit2.http.Body
import retrofit2.http.POST
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingOtpRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.response.OtpResponseBody
import spay.sdk.domain.model.response.PayOnlineResponseBody
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.PaymentTokenResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** The payments server's endpoints. */
interface SPayApi {
    @POST("sdk/listOfCards")
    suspend fun listOfCards(@Body body: ListOfCardsRequestBody): ListOfCardsResponseBody

    @POST("sdk/paymentPlanBnpl")
    suspend fun paymentPlanBnpl(@Body body: PaymentBnplPlanRequestBody): PaymentPlanBnplResponseBody

    @POST("sdk/paymentToken")
    suspend fun paymentToken(@Body body: PaymentTokenRequestBody): PaymentTokenResponseBody

    @POST("sdk/payOnline")
    suspend fun payOnline(@Body body: PayOnlineRequestBody): PayOnlineResponseBody

    /**
     * createOtp and confirmOtp both return OtpResponseBody, so a caller knows which answer it
     * holds only by the method it called.
     */
    @POST("sdk/createOtp")
    suspend fun createOtp(@Body body: CreateBindingOtpRequestBody): OtpResponseBody

    /**
     * PaymentRepository exposes this endpoint as bind.
     */
    @POST("sdk/confirmOtp")
    suspend fun confirmOtp(@Body body: PayBindingOtpRequestBody): OtpResponseBody
}
