/*
 * A cold flow that, each time it is collected, emits one value: null when the holder has no auth
 * request body, or else the result of authenticating that body.
 */
package com.tallara

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AuthRequestFlowCollector(
    private val requestHolder: AuthRequestHolder,
    private val converter: AuthDependencies,
) : Flow<SpayBaseState?> {
    override suspend fun collect(collector: FlowCollector<SpayBaseState?>) {
        // The body is read at the start of each collect.
        val request = requestHolder.authRequestBody
        if (request == null) {
            collector.emit(null)
        } else {
            collector.emit(converter.authService.authenticate(request))
        }
    }
}
