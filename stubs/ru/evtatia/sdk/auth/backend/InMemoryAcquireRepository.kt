/*
 * Stand-in for the sign-in service's end of a process (the service is not rebuilt), in memory: a
 * process of SignInBackend whose last step is done gives the token of its account; any other is
 * refused.
 */
package ru.evtatia.sdk.auth.backend

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.finishing.AcquireRepository
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.api.signIn.model.ProcessFinished
import ru.evtatia.sdk.auth.backend.SignInBackend.Step

class InMemoryAcquireRepository(private val backend: SignInBackend = SignInBackend.instance) : AcquireRepository {

    override suspend fun acquire(processId: String): Result<Process> = runCatching {
        val process = backend.processes[processId] ?: throw IllegalParametersFailure(listOf("processId"))
        val account = backend.accounts.firstOrNull { it.uid == process.uid }
        if (process.step != Step.FINISHED || account == null) throw RulesViolationFailure()
        ProcessFinished(process.id, process.expireAt, process.type, SignInBackendLogin.issueToken(account))
    }
}
