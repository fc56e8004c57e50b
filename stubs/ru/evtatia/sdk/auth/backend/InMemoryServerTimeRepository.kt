package ru.evtatia.sdk.auth.backend

/* Stand-in for the sign-in service's clock: answers SignInBackendLogin.clock. */

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository

class InMemoryServerTimeRepository : ServerTimeRepository {
    override suspend fun getCurrentDateTime(): OffsetDateTime = SignInBackendLogin.clock()
}
