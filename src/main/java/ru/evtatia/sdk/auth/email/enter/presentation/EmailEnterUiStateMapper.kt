/*
 * Converts the email entry state into screen Content, turning any error into display text through
 * the resource mapper.
 */
package ru.evtatia.sdk.auth.email.enter.presentation

import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.email.enter.EmailEnter
import ru.evtatia.sdk.auth.utils.ResourceMapper

internal fun EmailEnter.State.mapToUiState(
    resourceMapper: ResourceMapper,
): EmailEnterUiState.Content {
    // Loading keeps its wrapped email and validity but drops the error; offersIsChecked is left at
    // its default false in both cases.
    return when (this) {
        is EmailEnter.State.Content -> EmailEnterUiState.Content(
            isProgress = false,
            email = email,
            emailIsValid = emailIsValid,
            error = error?.let { resourceMapper.map(it.toFailure()) }
        )
        is EmailEnter.State.Loading -> EmailEnterUiState.Content(
            isProgress = true,
            email = content.email,
            emailIsValid = content.emailIsValid,
            error = null,
        )
    }
}
