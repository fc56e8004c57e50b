/*
 * Counts down to a deadline with an Android CountDownTimer. It passes the remaining milliseconds
 * to onTick about once a second and calls onFinish at the end. A null or already passed deadline
 * calls onFinish at once, without starting a timer. cancelTimer stops whichever timer was stored
 * last.
 */
package ru.evtatia.sdk.auth.utils

import android.os.CountDownTimer
import org.threeten.bp.Duration
import org.threeten.bp.OffsetDateTime

internal class CountDownTimerManager(
    private val onTick: (milliseconds: Long) -> Unit,
    private val onFinish: () -> Unit
) {

    /** The running timer, kept so that cancelTimer can stop it. */
    private var timer: CountDownTimer? = null

    fun startTimerIfNeed(dateTimeLimit: OffsetDateTime?) {
        checkTime(
            time = dateTimeLimit,
            onTimeOver = { onFinish() },
            onHaveTime = { time ->
                val takeDurationFromNow = takeDurationFromNow(time)
                val timer = object : CountDownTimer(takeDurationFromNow, 1000L) {
                    override fun onTick(millisUntilFinished: Long) {
                        this@CountDownTimerManager.onTick(millisUntilFinished)
                    }

                    override fun onFinish() {
                        this@CountDownTimerManager.onFinish()
                    }
                }
                timer.start()
                this.timer = timer
            }
        )
    }

    /** Stops the running timer, so no more ticks and no finish are delivered. */
    fun cancelTimer() {
        timer?.cancel()
    }

    private fun checkTime(time: OffsetDateTime?, onTimeOver: () -> Unit, onHaveTime: (time: OffsetDateTime) -> Unit) {
        // isAfter is strict, so a deadline equal to now counts as over.
        if (time == null || !time.isAfter(OffsetDateTime.now())) {
            onTimeOver()
        } else {
            onHaveTime(time)
        }
    }

    private fun takeDurationFromNow(time: OffsetDateTime): Long {
        // Now is read again here, so the deadline may have passed since checkTime. In that case
        // the duration is 0 rather than negative. For example, a deadline 90 s ahead gives 90000
        // ms, counted down in 1000 ms steps.
        return if (time.isAfter(OffsetDateTime.now())) {
            Duration.between(OffsetDateTime.now(), time).toMillis()
        } else {
            0L
        }
    }
}
