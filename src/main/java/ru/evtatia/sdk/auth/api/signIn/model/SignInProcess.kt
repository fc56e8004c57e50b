package ru.evtatia.sdk.auth.api.signIn.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess

/** A sign-in (or a recovery of its password) starts with the phone number, from one of [countryCallingCodes]. */
data class LoginProcessEnterPhone(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val countryCallingCodes: List<CountryCallingCode>,
    val processType: ProcessType = ProcessType.LOGIN,
) : LoginProcess

/** A registration starts with the phone number, from one of [countryCallingCodes]. */
data class RegistrationProcessEnterPhone(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val countryCallingCodes: List<CountryCallingCode>,
    val prefilledEmail: String? = null,
) : Process, RegistrationProcess

/** One of [accounts] is to be chosen for the process of [processType], or a new one made. */
data class ProcessSelectAccount(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val processType: ProcessType,
    val accounts: List<Account>,
    val prefilledEmail: String? = null,
) : Process

/** The enrollment waits for the user to accept the service's terms. */
data class EnrollmentProcessAcceptTerms(
    override val processId: String,
    override val expireAt: OffsetDateTime,
) : Process

/** The process of [processType] is done; [accessToken] is what the host app gets. */
data class ProcessFinished(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val processType: ProcessType,
    val accessToken: String,
) : Process
