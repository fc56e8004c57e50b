/*
 * Coroutine body that passes a PaymentFlowCollector, built from the repository and the application
 * context, to paymentFlow.
 */
package com.tallara

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class ProcessPaymentCoroutine(
    val paymentFlow: ka.N_2,
    val repository: PaymentRepository,
    val appContext: Context
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        paymentFlow.c(PaymentFlowCollector(repository, appContext, 0))
    }
}
