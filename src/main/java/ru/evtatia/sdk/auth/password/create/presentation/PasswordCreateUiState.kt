/*
 * Flattens the screen State into one Content that the UI can draw. Progress becomes an isProgress
 * flag over its wrapped Content. The flags for each password rule are worked out again from the
 * first password on every mapping.
 */
package ru.evtatia.sdk.auth.password.create.presentation

import ru.evtatia.sdk.auth.password.create.PasswordCreate
import ru.evtatia.sdk.auth.password.create.impl.PasswordRules

sealed interface PasswordCreateUiState {

    /** The rule flags tell the first password's state as typed; the two validity flags, a submit's. */
    data class Content(
        val isProgress: Boolean,
        val firstPassword: String = "",
        val secondPassword: String = "",
        val isValidFirstPassword: Boolean = true,
        val isValidSecondPassword: Boolean = true,
        val isValidLength: Boolean = false,
        val isValidLetters: Boolean = false,
        val isValidNumbersContains: Boolean = false,
    ) : PasswordCreateUiState
}

/**
 * For example, "abcdefg1" has 8 characters, at least MIN_LENGTH, with letters and a digit, so all
 * three rule flags are true. "abc" gives only isValidLetters as true.
 */
internal fun PasswordCreate.State.mapToUiState(): PasswordCreateUiState.Content {
    val content = when (this) {
        is PasswordCreate.State.Content -> this
        is PasswordCreate.State.Progress -> content
    }
    // The rule flags follow typing at once, while isValidFirstPassword and isValidSecondPassword
    // change only on a submit.
    return PasswordCreateUiState.Content(
        isProgress = this is PasswordCreate.State.Progress,
        firstPassword = content.firstPassword,
        secondPassword = content.secondPassword,
        isValidFirstPassword = content.isValidFirstPassword,
        isValidSecondPassword = content.isValidSecondPassword,
        isValidLength = PasswordRules.isValidLength(content.firstPassword),
        isValidLetters = PasswordRules.hasLetters(content.firstPassword),
        isValidNumbersContains = PasswordRules.hasNumbers(content.firstPassword),
    )
}
