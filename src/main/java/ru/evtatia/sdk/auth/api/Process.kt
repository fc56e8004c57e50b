package ru.evtatia.sdk.auth.api

import org.threeten.bp.OffsetDateTime

/** A step of a process on the sign-in service, which the SDK shows as a screen. */
interface Process {
    val processId: String
    val expireAt: OffsetDateTime
}
