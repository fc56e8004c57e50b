/*
 * Hands a FragmentStateCollector in mode 1, bound to the fragment's binding, to the state flow's c
 * method.
 */
package com.tallara

internal suspend fun ObserveStateCoroutine2(
    lifecycleOwner: PaymentFragment,
    binding: PaymentScreenBinding,
    stateFlow: ka.W_2<*>
) {
    stateFlow.c(FragmentStateCollector(lifecycleOwner, binding, 1))
}
