/*
 * Wraps the payment server's six endpoints in suspend functions that report I/O and HTTP failures
 * as values instead of exceptions. Each public method passes its request body to the matching
 * SPayApi call through call, which returns Success with the decoded body or a Failure. The
 * Retrofit service is built once per repository, so all calls share one OkHttp client and base
 * URL.
 */
package com.tallara

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingOtpRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import java.io.IOException
import java.util.concurrent.TimeUnit

/** Calls the payments server and turns each answer, or its failure, into a [ContentResponse]. */
class PaymentRepository(baseUrl: String) {

    /**
     * If the base URL has a path, it must end in '/', or Retrofit's builder rejects it. Reads time
     * out after 20 seconds.
     */
    private val api: SPayApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().readTimeout(20, TimeUnit.SECONDS).build())
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .build()
        .create(SPayApi::class.java)

    suspend fun getListOfCards(body: ListOfCardsRequestBody) = call { api.listOfCards(body) }

    suspend fun getPaymentPlanBnpl(body: PaymentBnplPlanRequestBody) = call { api.paymentPlanBnpl(body) }

    suspend fun getPaymentToken(body: PaymentTokenRequestBody) = call { api.paymentToken(body) }

    suspend fun payOnline(body: PayOnlineRequestBody) = call { api.payOnline(body) }

    suspend fun createOtp(body: CreateBindingOtpRequestBody) = call { api.createOtp(body) }

    suspend fun bind(body: PayBindingOtpRequestBody) = call { api.confirmOtp(body) }

    /**
     * Only these two exception types are caught. Any other, including coroutine cancellation,
     * reaches the caller.
     */
    private suspend fun <T> call(block: suspend () -> T): ContentResponse<T> = try {
        ContentResponse.Success(block())
    } catch (e: IOException) {
        // SocketTimeoutException is an IOException, so the 20-second read timeout is also reported
        // as NoInternet.
        ContentResponse.Failure(ErrorEntity.NoInternet)
    } catch (e: retrofit2.HttpException) {
        // For suspend methods, Retrofit throws HttpException on a non-2xx status. The code becomes
        // the error text: for example, 503 gives ApiError("503").
        ContentResponse.Failure(ErrorEntity.ApiError(e.code().toString()))
    }
}
