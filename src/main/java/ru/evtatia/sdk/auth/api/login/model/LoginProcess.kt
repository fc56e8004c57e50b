package ru.evtatia.sdk.auth.api.login.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.model.Account

/** A step of signing in. */
interface LoginProcess : Process

/**
 * A code was sent to [phone]; a new one may be asked for from [nextResendFrom]. [processType]: the
 * process it confirms for (a registration or a change confirms the same way).
 */
data class LoginProcessConfirmPhone(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val phone: String,
    val nextResendFrom: OffsetDateTime,
    val secretLength: Int = 6,
    val processType: ProcessType = ProcessType.LOGIN,
) : LoginProcess

/** A code was sent to the e-mail [value]. */
data class LoginProcessConfirmEmail(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val value: String,
    val nextResendFrom: OffsetDateTime,
    val secretLength: Int = 6,
    val processType: ProcessType = ProcessType.LOGIN,
) : LoginProcess

/** The password of [account] is asked for. */
data class LoginProcessEnterPassword(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val account: Account? = null,
) : LoginProcess

/** The user signs in through [oauthService]. */
data class LoginProcessEnterOauthCode(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val oauthService: OauthServiceProvider,
    val oauthCodeParameters: OauthCodeParameters,
) : LoginProcess

/** The user signs in by a phone, an e-mail or a login; [passwordRecoverySuccess]: their password was just recovered. */
data class LoginProcessEnterLogin(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val passwordRecoverySuccess: Boolean = false,
) : LoginProcess
