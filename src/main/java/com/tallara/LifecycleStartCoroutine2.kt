/*
 * Collects the UI state flow through FlowCollectorTask, with the binding as its target, each time
 * the fragment's lifecycle reaches STARTED. The collection is cancelled when the lifecycle drops
 * below STARTED.
 */
package com.tallara

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

internal class LifecycleStartCoroutine2(
    private val owner: OrderBnplFragment2,
    private val flowSource: Flow<Any?>,
    private val binding: ReportContinuation
) {
    suspend fun run() {
        val state = Lifecycle.State.STARTED
        owner.repeatOnLifecycle(state, FlowCollectorTask(flowSource, null, binding, 1))
    }
}
