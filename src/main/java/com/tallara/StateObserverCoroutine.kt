/*
 * Collects source through StateCollector into target each time owner's lifecycle reaches STARTED,
 * and cancels the collection below STARTED. run suspends until that lifecycle is destroyed.
 */
package com.tallara

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import kotlinx.coroutines.flow.Flow

internal class StateObserverCoroutine(
    private val owner: OrderBnplFragment,
    private val source: Flow<Any?>,
    private val target: OrderBnplFragment
) {
    suspend fun run() {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, StateCollector(source, null, target, 0))
    }
}
