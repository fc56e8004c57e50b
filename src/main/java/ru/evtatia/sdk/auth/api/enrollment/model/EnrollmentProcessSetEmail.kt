package ru.evtatia.sdk.auth.api.enrollment.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process

/** The enrollment step that asks for an e-mail, optionally with one filled in. */
data class EnrollmentProcessSetEmail(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val isOptional: Boolean,
    val prefilledEmail: String?,
) : Process
