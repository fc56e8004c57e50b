package ru.evtatia.sdk.auth.api.account

import ru.evtatia.sdk.auth.api.account.model.UserAccount

/** The signed-in user's profile on the sign-in service. */
interface AccountRepository {

    /** Sets the display name; the answer is the updated account. */
    suspend fun displayName(accessToken: String, nickname: String): Result<UserAccount>
}
