/*
 * Turns expiration checks and typed emails into the next EmailEnter action, with expiry judged
 * against server time.
 */
package ru.evtatia.sdk.auth.email.enter.impl

import androidx.core.util.PatternsCompat
import ru.evtatia.sdk.auth.api.serverTime.ServerTimeRepository
import ru.evtatia.sdk.auth.email.enter.EmailEnter

internal abstract class BaseEmailEnterInteractorImpl(
    private val serverTimeRepository: ServerTimeRepository
) : BaseEmailEnterInteractor {
    final override suspend fun checkExpiration(action: EmailEnter.Action.CheckExpiration): EmailEnter.Action = action.expireAt?.let {
        // Null expireAt skips the check; an expiry before server time gives Expired, anything else
        // SendEmail.
        if (it.isBefore(serverTimeRepository.getCurrentDateTime())) EmailEnter.Action.Expired else EmailEnter.Action.SendEmail(action.processType, action.processId)
    } ?: EmailEnter.Action.SendEmail(action.processType, action.processId)

    final override suspend fun validateEmail(email: String): EmailEnter.Action {
        // Needs at least six characters plus a platform email pattern match; failure is reported
        // through EmailChanged, not thrown.
        val emailValid = email.length >= 6 && PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
        return EmailEnter.Action.EmailChanged(email, emailValid)
    }
}
