/*
 * The when has no else branch, so adding another SelectAccount.State case will not compile until
 * this mapping handles it.
 */
package ru.evtatia.sdk.auth.select.presentation

import ru.evtatia.sdk.auth.select.SelectAccount

internal fun SelectAccount.State.mapToUiState(): SelectAccountUiState.Content {
    return when (this) {
        SelectAccount.State.Content -> SelectAccountUiState.Content
    }
}
