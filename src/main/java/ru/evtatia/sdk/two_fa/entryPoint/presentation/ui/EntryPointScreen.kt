/*
 * Shows the entry point as the sending content in the two-factor frame, with the load error and a
 * retry; closing calls onClose.
 */
package ru.evtatia.sdk.two_fa.entryPoint.presentation.ui

import androidx.compose.runtime.Composable
import ru.evtatia.sdk.two_fa.utils.CodeSendingContent
import ru.evtatia.sdk.two_fa.utils.TwoFaScreenFrame

@Composable
fun EntryPointScreen(uiState: EntryPointUiState, onRetry: () -> Unit, onClose: () -> Unit) =
    TwoFaScreenFrame(onClose) { CodeSendingContent(uiState.error, onRetry) }
