package ru.evtatia.sdk.auth.api.registrationV2.domain

/** A step of a registration; the two-factor steps hand over to the two-factor SDK. */
interface RegistrationProcess {
    val processId: String

    data class Require2faEmail(override val processId: String, val authProcessId: String) : RegistrationProcess

    data class Require2faPhone(override val processId: String, val authProcessId: String) : RegistrationProcess
}
