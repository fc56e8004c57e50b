/*
 * A suspend block that, each time the BNPL fragment reaches STARTED, runs a
 * ProcessPaymentCoroutine built from the request flow, view and context, and cancels it when the
 * fragment drops below STARTED.
 */
package com.tallara

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class BnplLoadCoroutine(
   private val context: Context?,
    private val requestParams: StateFlow<*>?,
    private val lifecycleOwner: BnplFragment?,
    private val repository: BnplView?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context=context
        val flow = requestParams
        val view = repository
        val processPayment = ProcessPaymentCoroutine(flow,null, view,context)
        val state = Lifecycle.State.STARTED
        // Throws NullPointerException if no fragment was given; otherwise it suspends here until
        // the lifecycle is destroyed.
        lifecycleOwner!!.repeatOnLifecycle(state, processPayment)
    }
}
