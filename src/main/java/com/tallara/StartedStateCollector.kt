/*
 * While the owner is at least STARTED, feeds the state flow to the view through
 * ScreenFlowCollector, restarting on each return; collect() suspends until destruction.
 */
package com.tallara

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ka.N_2

class StartedStateCollector(
    private val lifecycleOwner: LifecycleHost,
    private val stateFlow: N_2,
    private val stateView: StateView,
    private val context: Context
) {

    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            ScreenFlowCollector(stateFlow, stateView, context)
        )
    }
}
