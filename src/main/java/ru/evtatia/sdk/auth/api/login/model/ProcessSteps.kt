package ru.evtatia.sdk.auth.api.login.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.ProcessError

/** The process asks for a new password (registration, recovery, change). */
data class ProcessSetPassword(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val processType: ProcessType = ProcessType.REGISTRATION,
) : Process

/** The process is done; [accessToken] is the signed-in user's token. */
data class ProcessFinished(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val accessToken: String,
    val processType: ProcessType = ProcessType.LOGIN,
) : Process

/** The service ended the process on [error]: it goes no further. */
data class ProcessFailed(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val error: ProcessError,
) : Process
