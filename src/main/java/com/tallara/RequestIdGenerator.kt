package com.tallara

import app.inapp.collect.InAppFlowHandler
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Publishes a fresh request id first, then suspends collecting the session state flow with an
 * InAppFlowHandler.
 */
class RequestIdGenerator(
    private val host: SessionHost,
    private val handler: NetworkSettings,
    private val options: ValueFadeItemUpdate
) {
    // Never returns: it ends by collecting a state flow.
    suspend fun generate(): Nothing {
        // Request id: first 12 characters of a dashless random UUID, upper-cased.
        (host.requestIdHolder.source as RequestIdFlow).update(
            RequestId(
                UUID
                    .randomUUID()
                    .toString()
                    .filterNot { it == '-' }
                    .take(12)
                    .uppercase(),
            ),
        )
        withContext(Dispatchers.IO, ConfigErrorHandler(host.sessionRepository))
        // The new id is already in the holder before collection starts.
        val collector = InAppFlowHandler(host, handler, options)
        (host.stateHolder as StateHolder).source.collect(collector)
    }
}
