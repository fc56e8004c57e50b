/*
 * Content is the only screen state; its defaults give an empty, invalid email, unchecked offers
 * and no error.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

sealed interface EmailEnterUiState {

    data class Content(
        val isProgress: Boolean,
        val email: String = "",
        val emailIsValid: Boolean = false,
        val offersIsChecked: Boolean = false,
        val error: String? = null,
    ) : EmailEnterUiState
}
