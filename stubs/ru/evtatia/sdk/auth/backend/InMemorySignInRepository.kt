/*
 * Stand-in for the sign-in service's process API (not rebuilt): SignInRepository answered from
 * SignInBackend's memory. Steps move on by what was sent: the chosen account, the accepted terms,
 * an OAuth code the provider gave (one it did not give, or one bound to no account, ends the
 * process on that error); a process past its expiry and a QR request past its time are refused. A
 * partner's product (WEBBANKIR) signs in by a login rather than a phone.
 */
package ru.evtatia.sdk.auth.backend

import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterLogin
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.api.login.model.ProcessFailed
import ru.evtatia.sdk.auth.api.model.ErrorOauthFailed
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.model.ApplicationInfo
import ru.evtatia.sdk.auth.api.model.ErrorAccountNotFound
import ru.evtatia.sdk.auth.api.model.ErrorOauthAccountNotConnected
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure
import ru.evtatia.sdk.auth.api.model.Scope
import ru.evtatia.sdk.auth.api.signIn.SignInRepository
import ru.evtatia.sdk.auth.api.signIn.model.EnrollmentProcessAcceptTerms
import ru.evtatia.sdk.auth.api.signIn.model.LoginProcessEnterPhone
import ru.evtatia.sdk.auth.api.signIn.model.ProcessFinished
import ru.evtatia.sdk.auth.api.signIn.model.ProcessSelectAccount
import ru.evtatia.sdk.auth.api.signIn.model.RegistrationProcessEnterPhone
import ru.evtatia.sdk.auth.backend.SignInBackend.Step

class InMemorySignInRepository(private val backend: SignInBackend = SignInBackend.instance) : SignInRepository {

    override suspend fun startProcess(config: Config, isForcedRegistration: Boolean): Result<Process> = runCatching {
        val process = when {
            isForcedRegistration || config.processType == Config.ProcessType.REGISTRATION ->
                backend.startProcess(ProcessType.REGISTRATION, Step.ENTER_PHONE)
            config.processType == Config.ProcessType.LOGIN_SBER ->
                backend.startProcess(ProcessType.LOGIN, Step.ENTER_OAUTH_CODE, OauthServiceProvider.SBER)
            config.processType == Config.ProcessType.LOGIN && config.productType == Config.ProductType.WEBBANKIR ->
                backend.startProcess(ProcessType.LOGIN, Step.ENTER_LOGIN)
            config.processType == Config.ProcessType.ENROLLMENT && backend.accounts.isNotEmpty() ->
                backend.startProcess(ProcessType.ENROLLMENT, Step.SELECT_ACCOUNT, candidates = backend.accounts.map { it.uid })
            config.processType == Config.ProcessType.ENROLLMENT ->
                backend.startProcess(ProcessType.REGISTRATION, Step.ENTER_PHONE)
            else -> backend.startProcess(ProcessType.LOGIN, Step.ENTER_PHONE)
        }
        process.toProcess(config)
    }

    override suspend fun enterOauthCode(
        processId: String,
        service: OauthServiceProvider,
        code: String,
        redirectUrl: String?
    ): Result<Process> = runCatching {
        val process = process(processId, Step.ENTER_OAUTH_CODE)
        val (codeService, uid) = backend.oauthCodes.remove(code)
            ?.takeIf { it.first == service && service == process.oauthService }
            ?: return@runCatching ProcessFailed(process.id, process.expireAt, ErrorOauthFailed(service))
                .also { process.step = Step.FINISHED }
        // The process waits on, for a registration or another sign-in to replace it (InMemoryOauthRepository).
        val account = backend.accounts.firstOrNull { it.uid == uid }
            ?: return@runCatching ProcessFailed(process.id, process.expireAt, ErrorOauthAccountNotConnected(service))
        finish(process, account)
    }

    override suspend fun selectAccount(processId: String, uid: String): Result<Process> = runCatching {
        // A choice made again, back from the terms, replaces the one before.
        val process = process(processId, Step.SELECT_ACCOUNT, Step.ACCEPT_TERMS)
        val account = backend.accounts.firstOrNull { it.uid == uid && it.uid in process.candidates }
            ?: throw ErrorAccountNotFound.toFailure()
        process.uid = account.uid
        when (process.type) {
            ProcessType.ENROLLMENT -> {
                process.step = Step.ACCEPT_TERMS
                EnrollmentProcessAcceptTerms(process.id, process.expireAt)
            }
            ProcessType.LOGIN, ProcessType.PASSWORD_RECOVERY -> {
                process.step = Step.ENTER_PASSWORD
                LoginProcessEnterPassword(process.id, process.expireAt, account.toAccount())
            }
            else -> finish(process, account)
        }
    }

    override suspend fun createNewAccount(processId: String, prefilledEmail: String?): Result<Process> = runCatching {
        process(processId, Step.SELECT_ACCOUNT).step = Step.FINISHED
        val registration = backend.startProcess(ProcessType.REGISTRATION, Step.ENTER_PHONE)
        RegistrationProcessEnterPhone(registration.id, registration.expireAt, backend.countryCallingCodes, prefilledEmail)
    }

    override suspend fun acceptTerms(processId: String): Result<Process> = runCatching {
        val process = process(processId, Step.ACCEPT_TERMS)
        finish(process, backend.accounts.first { it.uid == process.uid })
    }

    override suspend fun getQrAuthInfo(processId: String): Result<String> = runCatching {
        pendingQrRequest(processId).deviceInfo
    }

    override suspend fun acceptQrAuth(processId: String): Result<Unit> = runCatching {
        pendingQrRequest(processId).status = SignInBackend.QrStatus.ACCEPTED
    }

    /** A token, when given, must be a signed-in user's; a request already answered stays so. */
    override suspend fun declineQrAuth(processId: String, accessToken: String?): Result<Unit> = runCatching {
        val request = backend.qrRequests[processId] ?: throw IllegalParametersFailure(listOf("processId"))
        if (accessToken != null && backend.accountByToken(accessToken) == null) {
            throw IllegalParametersFailure(listOf("accessToken"))
        }
        if (request.status == SignInBackend.QrStatus.PENDING) request.status = SignInBackend.QrStatus.DECLINED
    }

    override suspend fun getUserAccount(accessToken: String): Result<UserAccount> = runCatching {
        (backend.accountByToken(accessToken) ?: throw IllegalParametersFailure(listOf("accessToken"))).toUserAccount()
    }

    override suspend fun getApplicationInfo(clientId: String, scopes: List<String>): Result<ApplicationInfo> = runCatching {
        val application = application(clientId, scopes)
        ApplicationInfo(application.title, scopes.map { Scope(it, application.scopes.getValue(it)) })
    }

    override suspend fun issueAuxToken(accessToken: String, clientId: String, scopes: List<String>): Result<String> = runCatching {
        val account = backend.accountByToken(accessToken) ?: throw IllegalParametersFailure(listOf("accessToken"))
        application(clientId, scopes)
        SignInBackend.AuxToken(backend.newId(), account.uid, clientId, scopes).also { backend.auxTokens += it }.token
    }

    private fun process(processId: String, vararg steps: Step): SignInBackend.StoredProcess {
        val process = backend.processes[processId] ?: throw IllegalParametersFailure(listOf("processId"))
        if (!process.expireAt.isAfter(backend.now())) throw RegistrationProcessError.ProcessExpired.toFailure()
        if (process.step !in steps) throw RulesViolationFailure()
        return process
    }

    private fun pendingQrRequest(processId: String): SignInBackend.QrRequest {
        val request = backend.qrRequests[processId] ?: throw IllegalParametersFailure(listOf("processId"))
        if (request.status != SignInBackend.QrStatus.PENDING || !request.expireAt.isAfter(backend.now())) {
            throw RulesViolationFailure()
        }
        return request
    }

    private fun application(clientId: String, scopes: List<String>): SignInBackend.StoredApplication {
        val application = backend.applications[clientId] ?: throw IllegalParametersFailure(listOf("clientId"))
        if (!application.scopes.keys.containsAll(scopes)) throw IllegalParametersFailure(listOf("scopes"))
        return application
    }

    private fun finish(process: SignInBackend.StoredProcess, account: StubAccount): Process {
        process.step = Step.FINISHED
        process.uid = account.uid
        return ProcessFinished(process.id, process.expireAt, process.type, SignInBackendLogin.issueToken(account))
    }

    private fun SignInBackend.StoredProcess.toProcess(config: Config): Process = when (step) {
        Step.ENTER_OAUTH_CODE -> LoginProcessEnterOauthCode(
            id, expireAt, OauthServiceProvider.SBER,
            SberOauthCodeParameters("${config.apiHost}/oauth/sber/authorize", config.serviceId, "openid", oauthState!!, backend.newId())
        )
        Step.ENTER_LOGIN -> LoginProcessEnterLogin(id, expireAt)
        Step.SELECT_ACCOUNT -> ProcessSelectAccount(
            id, expireAt, type, backend.accounts.filter { it.uid in candidates }.map { it.toAccount() }
        )
        else -> if (type == ProcessType.REGISTRATION) {
            RegistrationProcessEnterPhone(id, expireAt, backend.countryCallingCodes)
        } else {
            LoginProcessEnterPhone(id, expireAt, backend.countryCallingCodes)
        }
    }
}
