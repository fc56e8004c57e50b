package ru.evtatia.sdk.auth.api.login.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process

/** The process asks for a new password (registration, recovery, change). */
data class ProcessSetPassword(
    override val processId: String,
    override val expireAt: OffsetDateTime,
) : Process

/** The process is done; [accessToken] is the signed-in user's token. */
data class ProcessFinished(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val accessToken: String,
) : Process
