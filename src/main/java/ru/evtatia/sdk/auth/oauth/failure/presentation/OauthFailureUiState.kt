/*
 * View state of the OAuth failure screen, with Content as its only value.
 */
package ru.evtatia.sdk.auth.oauth.failure.presentation

internal sealed interface OauthFailureUiState {
    data object Content : OauthFailureUiState
}
