package ru.evtatia.sdk.auth.api.finishing

import ru.evtatia.sdk.auth.api.Process

/**
 * The end of a process on the sign-in service: once its last step is done (or the user answered
 * the access request), the service gives its result, a token or a further step. A refused call
 * holds a [ru.evtatia.sdk.auth.api.model.Failure].
 */
interface AcquireRepository {

    suspend fun acquire(processId: String): Result<Process>
}
