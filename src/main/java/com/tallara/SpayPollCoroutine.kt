package com.tallara

import kotlinx.coroutines.flow.Flow

internal class SpayPollCoroutine(
    private val source: Flow<Any?>,
    private val gateway: PollGateway,
    private val variant: Int
) {
    suspend fun run() {
        // each variant hands a different mode to the collector
        val delegate = when (variant) {
            0 -> 2
            1 -> 3
            2 -> 0
            else -> 1
        }
        source.collect(PollCollector(gateway, delegate))
    }
}
