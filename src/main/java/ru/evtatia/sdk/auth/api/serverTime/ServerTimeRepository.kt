package ru.evtatia.sdk.auth.api.serverTime

import org.threeten.bp.OffsetDateTime

/** The sign-in service's clock: expiry and resend times are judged against it. */
interface ServerTimeRepository {
    suspend fun getCurrentDateTime(): OffsetDateTime
}
