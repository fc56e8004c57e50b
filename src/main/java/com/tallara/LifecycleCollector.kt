/*
 * Feeds the state flow to the view through LifecycleViewFlowCollector only while the owner is at
 * least STARTED; collect() suspends until the owner is destroyed.
 */
package com.tallara

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ka.N_2

class LifecycleCollector(
    private val lifecycleOwner: ViewHost,
    private val stateFlow: N_2,
    private val view: ViewHost
) {

    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            LifecycleViewFlowCollector(stateFlow, view)
        )
    }
}
