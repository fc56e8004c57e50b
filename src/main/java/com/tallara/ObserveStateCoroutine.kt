/*
 * Coroutine body that runs an ObserveStateCollector over stateFlow and store while the owner is
 * STARTED. repeatOnLifecycle cancels it when the owner drops below STARTED and restarts it each
 * time the owner returns to STARTED.
 */
package com.tallara

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

class ObserveStateCoroutine(
    val owner: LifecycleOwnerHolder,
    val stateFlow: ka.o0_2<*>,
    val store: LifecycleOwnerHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ObserveStateCollector(stateFlow, store, 25),
        )
    }
}
