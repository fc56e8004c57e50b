/*
 * Holds an OTP state together with its timer value and gives the pair value equality.
 */
package com.tallara

class OneTimePassword(
    val state: OtpState,
    val timerTime: Long,
) : SpayBaseState() {

    /**
     * @suppress
     */
    override fun equals(
        other: Any?,
    ): Boolean {

        if (this === other) return true
        if (other !is OneTimePassword) return false
        if (state != other.state) return false
        if (timerTime != other.timerTime) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {

        var result = state.hashCode()
        // Combines both fields with the usual 31 multiplier, so objects equal by state and
        // timerTime also share a hash code.
        result = result * 31 + timerTime.hashCode()

        return result
    }

    override fun toString(): String =
        "OneTimePassword(state=$state, timerTime=$timerTime)"

}
