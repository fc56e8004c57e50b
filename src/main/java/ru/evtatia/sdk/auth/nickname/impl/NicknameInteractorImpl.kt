/*
 * Sends the nickname to the account repository and turns the repository's result into a nickname
 * screen action.
 */
package ru.evtatia.sdk.auth.nickname.impl

import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.nickname.Nickname

internal class NicknameInteractorImpl(
    private val accountRepository: AccountRepository
) : NicknameInteractor {

    /**
     * A success wraps the returned account in SetNicknameSuccess, while an error is cast to
     * Failure and wrapped in SetNicknameFail.
     */
    override suspend fun displayName(
        accessToken: String,
        nickname: String
    ): Nickname.Action =
        accountRepository.displayName(accessToken, nickname)
            .map { account -> Nickname.Action.SetNicknameSuccess(account) }
            .getOrElse { error ->
                Nickname.Action.SetNicknameFail(error as Failure)
            }
}
