/*
 * A suspend block that, each time the host fragment reaches STARTED, runs a StateCollectCoroutine
 * over the request flow, fragment and context, and cancels it when the fragment falls below
 * STARTED.
 */
package com.tallara

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

internal class LifecycleStartCoroutine(
    private val lifecycleOwner: HostFragment?,
    private val requestParams: StateFlow<*>?,
    private val stateFlow: HostFragment?,
    private val context: Context?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = context
        val flow = requestParams
        val fragment = stateFlow
        val collector = StateCollectCoroutine(flow, null, fragment, context)
        val state = Lifecycle.State.STARTED
        // Throws NullPointerException if no lifecycle owner was passed; otherwise it suspends
        // until that lifecycle is destroyed.
        lifecycleOwner!!.repeatOnLifecycle(state, collector)
    }
}
