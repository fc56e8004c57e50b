/*
 * Runs the BNPL summary observer while the fragment is at least STARTED, cancelling it on stop and
 * restarting on the next start; the call suspends until the lifecycle is destroyed.
 */
package com.tallara

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun LifecycleStartedCoroutine(
    lifecycleFragment: PaymentFragment,
    mappedFlow: MappedFlow,
    fragment: PaymentFragment,
    binding: PaymentScreenBinding
) {
    lifecycleFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ObserveBnplSummaryCoroutine(mappedFlow, fragment, binding)
    }
}
