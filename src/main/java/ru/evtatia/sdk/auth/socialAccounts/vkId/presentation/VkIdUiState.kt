/*
 * UI-side form of the VK ID feature's single Progress state.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation

sealed interface VkIdUiState {
    data object Progress : VkIdUiState
}
