/*
 * Maps seconds-left values through ResendCountdownText and checks the state produced for each.
 * Values of 30 and 0 give the countdown string with the seconds plural and the info colour. A
 * value of -1 gives the enabled resend button, and -2 gives the empty string.
 */
package com.tallara

import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.evtatia.sdk.kassa.payments.R

/** The resend line of the one-time code screen, by the seconds left. */
class CountdownTextTest {

    /**
     * The cast makes the object usable as a suspend mapper from Long to CountdownState, so that
     * flow's map can apply it.
     */
    @Suppress("UNCHECKED_CAST")
    private val text = ResendCountdownText(2, null) as suspend (Long) -> CountdownState

    @Test
    fun countdownThenResendThenNothing() {
        // runBlocking lets the suspend mapper run in a plain test; toList keeps the four states in
        // input order.
        val states = runBlocking { flowOf(30L, 0L, -1L, -2L).map(text).toList() }
        assertEquals(
            listOf(
                CountdownState(R.string.spay_otp_code_resend_btn_countdown, R.plurals.spay_otp_secs_f, R.color.spay_otp_code_info_text_color, 30L),
                CountdownState(R.string.spay_otp_code_resend_btn_countdown, R.plurals.spay_otp_secs_f, R.color.spay_otp_code_info_text_color, 0L),
                CountdownState(R.string.spay_otp_code_resend_btn, null, R.color.spay_otp_primary_button_color, null, isResendEnabled = true),
                CountdownState(R.string.spay_empty_string),
            ),
            states,
        )
    }
}
