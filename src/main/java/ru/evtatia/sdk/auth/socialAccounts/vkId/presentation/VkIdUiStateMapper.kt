/*
 * Maps each domain VkId state to its UI counterpart; only Progress exists on both sides.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

import ru.evtatia.sdk.auth.socialAccounts.vkId.VkId

internal fun VkId.State.mapToUiState(): VkIdUiState.Progress {
    return when (this) {
        VkId.State.Progress -> VkIdUiState.Progress
    }
}
