/*
 * Emits null into the given collector twice in a row, suspending on each emit.
 */
package com.tallara

import kotlinx.coroutines.flow.FlowCollector

internal class EmitLoopCoroutine(
    private val collector: FlowCollector<Any?>
) {
    suspend fun run() {
        repeat(2) {
            collector.emit(null)
        }
    }
}
