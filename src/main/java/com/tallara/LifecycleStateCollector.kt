/*
 * Feeds the state flow to the bottom sheet through BottomSheetFlowCollector while the owner is at
 * least STARTED, restarting it each time the owner returns to STARTED.
 */
package com.tallara

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ka.N_2

class LifecycleStateCollector(
    private val lifecycleOwner: PaymentBottomSheet,
    private val stateFlow: N_2,
    private val bottomSheet: PaymentBottomSheet
) {

    suspend fun collect() {
        lifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.STARTED,
            BottomSheetFlowCollector(stateFlow, bottomSheet)
        )
    }
}
