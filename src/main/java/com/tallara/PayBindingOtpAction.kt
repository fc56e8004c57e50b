/*
 * Runs a bind through the repository and publishes states: loading first, then success, an error,
 * or a retry wrapper when there is no internet.
 */
package com.tallara

import spay.sdk.domain.model.request.PayBindingOtpRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * @suppress
 */
internal class PayBindingOtpAction(
    private val paymentDependencies: PaymentDependencies,
    private val body: PayBindingOtpRequestBody,
    private val scope: ha.v_2,
) : suspend (ha.z_2) -> Unit {

    override suspend fun invoke(coroutineScope: ha.z_2) {

        // Set before the suspending bind call so the loading indicator shows while the call runs.
        paymentDependencies.stateHolder.setState(ShowLoading(LoadingIndicator()))

        val nextState = when (val result = paymentDependencies.repository.bind(body)) {

            is ContentResponse.Failure -> {
                if (result.error is ErrorEntity.NoInternet) {
                    // The retry keeps the same dependencies, body and scope, so it can repeat this
                    // same bind request.
                    HandleExceptionAction(
                        RetryWrapper(
                            OtpRetry(paymentDependencies, body, scope)
                        )
                    )
                } else {
                    ShowErrorAction(result.error)
                }
            }
            is ContentResponse.Success -> {
                ShowSuccess(ContentSuccess)
            }
        }
        // Replaces the loading state once bind returns.
        paymentDependencies.stateHolder.setState(nextState)
    }
}
