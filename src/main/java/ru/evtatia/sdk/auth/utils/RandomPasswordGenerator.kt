package ru.evtatia.sdk.auth.utils

import java.security.SecureRandom

/** Makes passwords that meet the password rules: letters and at least one digit. */
object RandomPasswordGenerator {

    private const val LETTERS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ"
    private const val DIGITS = "23456789"

    private val random = SecureRandom()

    /** A password of [length] characters (at least 2): one digit, one letter, the rest of both. */
    fun generate(length: Int): String {
        val all = LETTERS + DIGITS
        val chars = CharArray(length) { all[random.checkedNextInt(0, all.length)] }
        val digitAt = random.checkedNextInt(0, length)
        chars[digitAt] = DIGITS[random.checkedNextInt(0, DIGITS.length)]
        chars[(digitAt + 1) % length] = LETTERS[random.checkedNextInt(0, LETTERS.length)]
        return toPassword(chars)
    }

    fun toPassword(chars: CharArray): String = String(chars)
}
