package ru.evtatia.sdk.auth.backend

/*
 * Stand-in for the sign-in service's profile calls (display name), over the accounts of
 * SignInBackendLogin, found by their access token.
 */

import ru.evtatia.sdk.auth.api.account.AccountRepository
import ru.evtatia.sdk.auth.api.account.model.AvatarInfo
import ru.evtatia.sdk.auth.api.account.model.DisplayNameInfo
import ru.evtatia.sdk.auth.api.account.model.EmailInfo
import ru.evtatia.sdk.auth.api.account.model.Language
import ru.evtatia.sdk.auth.api.account.model.LanguageInfo
import ru.evtatia.sdk.auth.api.account.model.PasswordInfo
import ru.evtatia.sdk.auth.api.account.model.PhoneInfo
import ru.evtatia.sdk.auth.api.account.model.SocialAccount
import ru.evtatia.sdk.auth.api.account.model.UserAccount
import ru.evtatia.sdk.auth.api.model.Account
import ru.evtatia.sdk.auth.api.model.IllegalParametersFailure
import ru.evtatia.sdk.auth.api.model.RulesViolationFailure

class InMemoryAccountRepository : AccountRepository {

    override suspend fun displayName(accessToken: String, nickname: String): Result<UserAccount> {
        val account = SignInBackendLogin.tokens[accessToken]
            ?: return Result.failure(RulesViolationFailure())
        if (nickname.isBlank() || nickname.length > 100) {
            return Result.failure(IllegalParametersFailure(listOf("value")))
        }
        account.displayName = nickname.trim()
        return Result.success(account.toUserAccount())
    }
}

/** The service lists an account by its e-mail; one with none, by its phone, else by its login. */
internal fun StubAccount.toAccount() = Account(uid, email ?: phone ?: login.orEmpty(), null, null, emptyList())

internal fun StubAccount.toUserAccount() = UserAccount(
    uid = uid,
    email = EmailInfo(email, required = false),
    phone = PhoneInfo(phone, required = false),
    displayName = DisplayNameInfo(displayName, required = false),
    password = PasswordInfo(required = password == null),
    avatar = AvatarInfo(null),
    language = LanguageInfo(Language.RU, required = false),
    services = emptyList(),
    contacts = listOfNotNull(email, phone),
    socialAccounts = SignInBackendSocial.bound[uid].orEmpty().map { SocialAccount(it) },
)
