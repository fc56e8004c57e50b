/*
 * Calls the sign-in service for the finishing step and turns each answer into an Action. Loading
 * the account and acquiring a process each end in success or failure. Acquire also sorts the
 * returned process into a token, a registration step or another step.
 */
package ru.evtatia.sdk.auth.finishing.success.impl

import ru.evtatia.sdk.auth.api.finishing.AcquireRepository
import ru.evtatia.sdk.auth.api.login.model.ProcessFinished as LoginProcessFinished
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.api.signIn.model.ProcessFinished
import ru.evtatia.sdk.auth.finishing.success.AuthFinishingSuccess.Action

/** The finishing step's calls to the sign-in service; each answer is the action for the business logic. */
interface AuthFinishingSuccessInteractor {

    /**
     * Answers AccountLoaded with the same token, so the finish effect can give both to the host.
     */
    suspend fun loadAccount(accessToken: String): Action

    /**
     * Answers Acquired, AcquiredRegistrationStep, AcquiredNextStep or AcquireFailed.
     */
    suspend fun acquire(processId: String): Action
}

internal class AuthFinishingSuccessInteractorImpl(
    private val signInRepository: SignInRepository,
    private val acquireRepository: AcquireRepository,
) : AuthFinishingSuccessInteractor {

    override suspend fun loadAccount(accessToken: String): Action =
        signInRepository.getUserAccount(accessToken)
            .fold({ Action.AccountLoaded(accessToken, it) }, { Action.AccountFailed(it.toFailure()) })

    /**
     * A finished sign-in process and a finished login process both carry a token and lead to the
     * account load. A RegistrationProcess goes to the registration flow, and any other process
     * becomes a next step.
     */
    override suspend fun acquire(processId: String): Action = acquireRepository.acquire(processId).fold(
        { process ->
            when (process) {
                is ProcessFinished -> Action.Acquired(process.accessToken)
                is LoginProcessFinished -> Action.Acquired(process.accessToken)
                is RegistrationProcess -> Action.AcquiredRegistrationStep(process)
                else -> Action.AcquiredNextStep(process)
            }
        },
        { Action.AcquireFailed(it.toFailure()) }
    )

    /**
     * An error that is not a Failure becomes a TechnicalFailure, so the error states always hold a
     * Failure.
     */
    private fun Throwable.toFailure(): Failure = this as? Failure ?: TechnicalFailure()
}
