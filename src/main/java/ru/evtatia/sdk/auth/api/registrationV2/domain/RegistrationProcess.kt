package ru.evtatia.sdk.auth.api.registrationV2.domain

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process

/** A step of a registration; the two-factor steps hand over to the two-factor SDK's process [authProcessId]. */
interface RegistrationProcess {
    val processId: String

    data class Require2faEmail(override val processId: String, override val expireAt: OffsetDateTime, val authProcessId: String) :
        RegistrationProcess, Process

    data class Require2faPhone(override val processId: String, override val expireAt: OffsetDateTime, val authProcessId: String) :
        RegistrationProcess, Process
}
