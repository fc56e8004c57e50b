package ru.evtatia.sdk.auth.backend

/*
 * Stand-in for the sign-in service's login, phone, e-mail and password steps: moves the processes
 * of SignInBackendLogin on according to what was entered, checks codes against the one it "sent"
 * and passwords against the account's. A registration with a phone that has an account asks the
 * two-factor service (TwoFaServer) to confirm it, and goes on with that account; an e-mail that
 * another account holds is confirmed by a code the two-factor service sends to it, and leaves that
 * account. A sign-in out of password attempts recovers the password by the account's phone, or ends
 * with the support's contacts when it has none. A registration or sign-in begun in place of a
 * provider's code bound to no account binds that provider to its account.
 */

import java.util.UUID
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.ChangeProcessFinished
import ru.evtatia.sdk.auth.api.login.LoginRepository
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierErrorResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierRequest
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierResponse
import ru.evtatia.sdk.auth.api.login.method.LoginEnterIdentifierSuccessResponse
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmEmail
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterLogin
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.login.model.ProcessFailed
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.api.signIn.model.LoginProcessEnterPhone
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.server.TwoFaServer
import ru.evtatia.sdk.auth.api.login.model.ProcessFinished
import ru.evtatia.sdk.auth.api.login.model.ProcessSetPassword
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.ErrorInvalidPassword
import ru.evtatia.sdk.auth.api.model.ErrorTooFrequentlyResend
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.toFailure

class InMemoryLoginRepository : LoginRepository {

    private val backend = SignInBackendLogin

    override suspend fun enterIdentifier(
        processId: String,
        request: LoginEnterIdentifierRequest
    ): Result<LoginEnterIdentifierResponse> {
        val process = backend.process(processId)
        val account = backend.findAccount(request.value)
            ?: return Result.success(LoginEnterIdentifierErrorResponse(ErrorAccountNotFound))
        process.account = account
        process.byLogin = true
        val next: LoginProcess = when {
            request.value == account.phone || request.value.filter(Char::isDigit) == account.phone ->
                confirmPhone(process.also { it.phone = account.phone; backend.sendCode(it) })
            request.value.equals(account.email, ignoreCase = true) ->
                confirmEmail(process.also { it.email = account.email; backend.sendCode(it) })
            else -> enterPassword(process)
        }
        return Result.success(LoginEnterIdentifierSuccessResponse(next))
    }

    override suspend fun enterPhone(processType: ProcessType, processId: String, phone: String): Result<Process> =
        step(processType, processId) { process ->
            process.phone = phone
            val owner = backend.accounts.firstOrNull { it.phone == phone }
            when (processType) {
                ProcessType.LOGIN -> process.account = owner ?: return@step Result.failure(ErrorAccountNotFound.toFailure())
                ProcessType.PASSWORD_RECOVERY -> if (owner == null || owner != process.account) {
                    return@step Result.failure(ErrorAccountNotFound.toFailure())
                }
                ProcessType.REGISTRATION -> if (owner != null) {
                    process.account = owner
                    val twoFa = TwoFaServer.openProcess(listOf(SessionType.SMS), phone, owner.email.orEmpty())
                    process.twoFaProcessId = twoFa
                    return@step Result.success(RegistrationProcess.Require2faPhone(processId, process.expireAt, twoFa))
                }
                else -> Unit
            }
            backend.sendCode(process)
            Result.success(confirmPhone(process))
        }

    override suspend fun enterEmail(processType: ProcessType, processId: String, email: String): Result<Process> =
        step(processType, processId) { process ->
            process.email = email
            val owner = backend.accounts.firstOrNull { it.email.equals(email, ignoreCase = true) }
            if (owner != null && owner != process.account) {
                val twoFa = TwoFaServer.openProcess(listOf(SessionType.EMAIL), owner.phone.orEmpty(), email)
                process.twoFaProcessId = twoFa
                process.twoFaForEmail = true
                return@step Result.success(RegistrationProcess.Require2faEmail(processId, process.expireAt, twoFa))
            }
            backend.sendCode(process)
            Result.success(confirmEmail(process))
        }

    override suspend fun confirm(processType: ProcessType, processId: String, secret: String): Result<Process> =
        step(processType, processId) { process ->
            if (process.code == null || process.code != secret) {
                return@step Result.failure(IllegalParametersFailure(listOf("secret")))
            }
            process.code = null
            Result.success(confirmed(processType, process))
        }

    /** The process's phone or e-mail is confirmed: it is the account's now, and the process goes on. */
    private fun confirmed(processType: ProcessType, process: StubProcess): Process {
        val account = process.account ?: StubAccount(UUID.randomUUID().toString()).also {
            process.account = it
            if (processType == ProcessType.REGISTRATION) backend.accounts += it
        }
        process.phone?.let { account.phone = it }
        process.email?.let { account.email = it }
        return when {
            processType == ProcessType.LOGIN && account.password != null -> enterPassword(process)
            processType == ProcessType.LOGIN || processType == ProcessType.CHANGE_PHONE ||
                processType == ProcessType.CHANGE_EMAIL -> finished(process, account)
            else -> ProcessSetPassword(process.processId, process.expireAt, processType)
        }
    }

    override suspend fun resend(processType: ProcessType, processId: String): Result<Process> =
        step(processType, processId) { process ->
            if (backend.clock().isBefore(process.nextResendFrom)) {
                return@step Result.failure(ErrorTooFrequentlyResend(process.nextResendFrom).toFailure())
            }
            backend.sendCode(process)
            Result.success(if (process.email != null && process.phone == null) confirmEmail(process) else confirmPhone(process))
        }

    /** A code nobody can read is replaced by one sent to the account's other contact: phone for e-mail, e-mail for phone. */
    override suspend fun forgot(processType: ProcessType, processId: String): Result<Process> =
        step(processType, processId) { process ->
            val account = process.account
            val toPhone = process.email != null
            val contact = if (toPhone) account?.phone else account?.email.takeIf { process.phone != null }
            if (contact == null) return@step Result.failure(ErrorContactTechnicalSupport.toFailure())
            process.email = if (toPhone) null else contact
            process.phone = if (toPhone) contact else null
            backend.sendCode(process)
            Result.success(if (toPhone) confirmPhone(process) else confirmEmail(process))
        }

    override suspend fun enterPassword(processType: ProcessType, processId: String, password: String): Result<Process> =
        step(processType, processId) { process ->
            val account = process.account ?: return@step Result.failure(ErrorAccountNotFound.toFailure())
            when {
                process.passwordAttemptsLeft <= 0 -> Result.failure(ErrorContactTechnicalSupport.toFailure())
                account.password != password -> {
                    process.passwordAttemptsLeft--
                    when {
                        process.passwordAttemptsLeft > 0 -> Result.failure(ErrorInvalidPassword(process.passwordAttemptsLeft).toFailure())
                        processType == ProcessType.LOGIN -> Result.success(recover(process, account))
                        else -> Result.failure(ErrorContactTechnicalSupport.toFailure())
                    }
                }
                // A change of the password asks for the new one once the current one is right.
                processType == ProcessType.CHANGE_PASSWORD ->
                    Result.success(ProcessSetPassword(process.processId, process.expireAt, processType))
                else -> Result.success(finished(process, account))
            }
        }

    override suspend fun setPassword(
        processType: ProcessType,
        processId: String,
        password: String,
        offersAccepted: Boolean
    ): Result<Process> = step(processType, processId) { process ->
        val account = process.account ?: return@step Result.failure(ErrorAccountNotFound.toFailure())
        account.password = password
        Result.success(finished(process, account))
    }

    override suspend fun confirmTwoFa(processType: ProcessType, processId: String): Result<Process> =
        step(processType, processId) { process ->
            val twoFa = process.twoFaProcessId
            if (twoFa == null || !TwoFaServer.isConfirmed(twoFa)) return@step Result.failure(RulesViolationFailure())
            process.twoFaProcessId = null
            if (!process.twoFaForEmail) return@step Result.success(ProcessSetPassword(process.processId, process.expireAt, processType))
            // The e-mail is this process's now: the account that held it lets it go.
            process.twoFaForEmail = false
            backend.accounts.filter { it.email.equals(process.email, ignoreCase = true) }.forEach { it.email = null }
            Result.success(confirmed(processType, process))
        }

    /** The password is recovered by the account's phone: it is asked for, then a code sent to it. */
    private fun recover(process: StubProcess, account: StubAccount): Process {
        if (account.phone == null) return ProcessFailed(process.processId, process.expireAt, ErrorContactTechnicalSupport)
        process.type = ProcessType.PASSWORD_RECOVERY
        return LoginProcessEnterPhone(process.processId, process.expireAt, SignInBackend.instance.countryCallingCodes, process.type)
    }

    private inline fun step(
        processType: ProcessType,
        processId: String,
        block: (StubProcess) -> Result<Process>
    ): Result<Process> {
        val process = backend.process(processId, processType)
        if (!backend.clock().isBefore(process.expireAt)) {
            return Result.failure(RegistrationProcessError.ProcessExpired.toFailure())
        }
        return block(process)
    }

    private fun confirmPhone(process: StubProcess) = LoginProcessConfirmPhone(
        process.processId, process.expireAt, process.phone.orEmpty(), process.nextResendFrom, SignInBackendLogin.CODE_LENGTH, process.type
    )

    private fun confirmEmail(process: StubProcess) = LoginProcessConfirmEmail(
        process.processId, process.expireAt, process.email.orEmpty(), process.nextResendFrom, SignInBackendLogin.CODE_LENGTH, process.type
    )

    private fun enterPassword(process: StubProcess) = LoginProcessEnterPassword(
        process.processId, process.expireAt,
        process.account?.let { Account(it.uid, it.email.orEmpty(), null, null, emptyList()) }
    )

    /**
     * A sign-in gives a new token (a registration's too), binding the provider whose code it replaced;
     * a change of the profile, the profile as it is now; a recovery,
     * a new sign-in at the login step when its sign-in began there, else the account.
     */
    private fun finished(process: StubProcess, account: StubAccount): Process = when (process.type) {
        ProcessType.PASSWORD_RECOVERY -> if (process.byLogin) {
            backend.startProcess(ProcessType.LOGIN).also { it.byLogin = true }
                .let { LoginProcessEnterLogin(it.processId, it.expireAt, passwordRecoverySuccess = true) }
        } else {
            ChangeProcessFinished(process.processId, process.expireAt, process.type, account.toUserAccount())
        }
        ProcessType.CHANGE_EMAIL, ProcessType.CHANGE_PHONE, ProcessType.CHANGE_PASSWORD ->
            ChangeProcessFinished(process.processId, process.expireAt, process.type, account.toUserAccount())
        else -> {
            SignInBackend.instance.processes[process.processId]?.oauthService?.let {
                SignInBackendSocial.bound.getOrPut(account.uid) { mutableSetOf() } += it
            }
            ProcessFinished(process.processId, process.expireAt, backend.issueToken(account), process.type)
        }
    }
}
