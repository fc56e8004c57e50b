package ru.evtatia.sdk.auth.password.create.impl

/**
 * The password rules the create screen checks as the user types: at least [MIN_LENGTH]
 * characters, Latin letters, digits.
 */
internal object PasswordRules {
    const val MIN_LENGTH = 8

    fun isValidLength(password: String) = password.length >= MIN_LENGTH

    fun hasLetters(password: String) = password.any { it in 'a'..'z' || it in 'A'..'Z' }

    fun hasNumbers(password: String) = password.any { it in '0'..'9' }

    fun isValid(password: String) = isValidLength(password) && hasLetters(password) && hasNumbers(password)
}
