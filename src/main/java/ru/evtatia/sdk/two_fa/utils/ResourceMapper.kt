package ru.evtatia.sdk.two_fa.utils

import android.content.Context
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.domain.TwoFaFailure

/** The texts the two-factor screens show for states and failures. */
class ResourceMapper(private val context: Context) {

    fun string(id: Int, vararg args: Any): String = context.getString(id, *args)

    fun failure(failure: Throwable): String = string(
        when (failure) {
            is TwoFaFailure.SessionUnavailable -> R.string.two_fa_error_session_unavailable
            is TwoFaFailure.ProcessNotFound -> R.string.two_fa_error_process
            is TwoFaFailure.AttemptsExhausted -> R.string.two_fa_no_attempts
            else -> R.string.two_fa_error_default
        }
    )

    /** The line under a rejected code: the attempts left, or that none are. */
    fun wrongCode(attemptsLeft: Int): String =
        if (attemptsLeft > 0) string(R.string.two_fa_wrong_code, attemptsLeft) else string(R.string.two_fa_no_attempts)
}
