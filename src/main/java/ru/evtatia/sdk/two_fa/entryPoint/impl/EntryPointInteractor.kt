/*
 * Loads the process's options and turns the result into the entry point's next action, with any
 * failure as TechnicalFail.
 */
package ru.evtatia.sdk.two_fa.entryPoint.impl

import kotlinx.coroutines.CancellationException
import ru.evtatia.sdk.two_fa.domain.TwoFaFailure
import ru.evtatia.sdk.two_fa.domain.nextAfter
import ru.evtatia.sdk.two_fa.entryPoint.EntryPoint.Action
import ru.evtatia.sdk.two_fa.repository.AuthenticatorRepository

class EntryPointInteractor(
    private val repository: AuthenticatorRepository,
    private val processId: String,
) {

    /** The first option of the process and the one after it. */
    internal suspend fun loadSessions(): Action = try {
        val context = repository.getAuthContext(processId)
        // A process with no options counts as not found, so the user sees a failure instead of
        // nothing to open.
        val first = context.sessionTypes.firstOrNull() ?: throw TwoFaFailure.ProcessNotFound(processId)
        Action.Loaded(first, context.nextAfter(first))
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that the coroutine stops instead of reporting a failure.
        throw e
    } catch (e: Exception) {
        Action.TechnicalFail(e)
    }
}
