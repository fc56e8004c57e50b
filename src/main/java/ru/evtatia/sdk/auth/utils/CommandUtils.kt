/*
 * Runs a suspend block after a fixed 300 ms delay and returns its result.
 */
package ru.evtatia.sdk.auth.utils

import kotlinx.coroutines.delay

internal const val INIT_OPERATIONS_DELAY_MS: Long = 300
internal const val MAX_RETRY_COUNT = 5

internal suspend fun <T> executeWithDelay(block: suspend () -> T): T {
    delay(INIT_OPERATIONS_DELAY_MS)
    return block()
}
