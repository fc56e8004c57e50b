package ru.evtatia.sdk.auth.api.login

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.api.ProcessType

/**
 * Steps of the sign-in and registration processes that the phone, e-mail, password and login
 * screens send. A refused step comes back as a failure ([ru.evtatia.sdk.auth.api.model.Failure]).
 */
interface LoginRepository {

    suspend fun enterIdentifier(processId: String, request: LoginEnterIdentifierRequest): Result<LoginEnterIdentifierResponse>

    /** Sends [phone] (digits with the calling code) as the process's phone; a code goes to it. */
    suspend fun enterPhone(processType: ProcessType, processId: String, phone: String): Result<Process>

    /** Sends [email] as the process's e-mail; a code goes to it. */
    suspend fun enterEmail(processType: ProcessType, processId: String, email: String): Result<Process>

    /** Checks the code that was sent to the phone or e-mail. */
    suspend fun confirm(processType: ProcessType, processId: String, secret: String): Result<Process>

    /** Sends a new code; the answer is the process with its new resend time. */
    suspend fun resend(processType: ProcessType, processId: String): Result<Process>

    /** The user has no access to where the code went: the service confirms the process another way. */
    suspend fun forgot(processType: ProcessType, processId: String): Result<Process>

    suspend fun enterPassword(processType: ProcessType, processId: String, password: String): Result<Process>

    suspend fun setPassword(processType: ProcessType, processId: String, password: String, offersAccepted: Boolean): Result<Process>

    /** The two-factor process the step asked for ([ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess]) is done. */
    suspend fun confirmTwoFa(processType: ProcessType, processId: String): Result<Process>
}
