/*
 * Adapts Android's CountDownTimer to lambdas: each tick hands the remaining milliseconds to an
 * optional callback, and the finish callback runs when the countdown ends.
 */
package com.tallara

import android.os.CountDownTimer

class ActionCountDownTimer(
    millisLeft: Long,
    countTime: Long,
    private val onTickAction: ((Long) -> Unit)?,
    private val onFinishTimerAction: () -> Unit
) : CountDownTimer(millisLeft, countTime) {

    override fun onTick(millisUntilFinished: Long) {
        onTickAction?.invoke(millisUntilFinished)
    }

    override fun onFinish() {
        onFinishTimerAction.invoke()
    }
}
