package ru.evtatia.sdk.auth.api.account.model

import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.CountryCallingCode

/** A change of the profile's e-mail ([ru.evtatia.sdk.auth.api.ProcessType.CHANGE_EMAIL]): the new address is asked for. */
data class ChangeProcessEnterEmail(
    override val processId: String,
    override val expireAt: OffsetDateTime,
) : Process

/** A change of the profile's phone (CHANGE_PHONE): the new number is asked for. */
data class ChangeProcessEnterPhone(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val countryCallingCodes: List<CountryCallingCode>,
) : Process

/** A change of the password (CHANGE_PASSWORD): the current one is asked for first. */
data class ChangeProcessEnterPassword(
    override val processId: String,
    override val expireAt: OffsetDateTime,
) : Process

/** A change of the e-mail, phone or password ([processType]) is done; [account] is the profile as it is now. */
data class ChangeProcessFinished(
    override val processId: String,
    override val expireAt: OffsetDateTime,
    val processType: ProcessType,
    val account: UserAccount,
) : Process
