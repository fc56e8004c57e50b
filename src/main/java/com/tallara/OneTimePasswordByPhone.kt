/*
 * Holds the phone number for an OTP state; equality and hash code depend on the phone alone.
 */
package com.tallara

class OneTimePasswordByPhone(
    val phone: String,
) : OtpBaseState() {

    /**
     * @suppress
     */
    override fun equals(
        other: Any?,
    ): Boolean {

        if (this === other) return true
        if (other !is OneTimePasswordByPhone) return false
        if (phone != other.phone) return false

        return true
    }

    /**
     * @suppress
     */
    override fun hashCode(): Int {

        // Matches equals, which compares only phone.
        var result = phone.hashCode()

        return result
    }

    override fun toString(): String =
        "OneTimePassword(phone=$phone)"

}
