/*
 * Shows a circular spinner in the theme's accent color, centered over all the space it is given,
 * or shows nothing, depending on a flag.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun ProgressIndicator(enabled:Boolean) {
    // When enabled is false nothing is emitted, so no space is taken.
    if (enabled) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .fillMaxSize()
        ) {
            CircularProgressIndicator(
                modifier = Modifier,
                color = YooTheme.colors.accent
            )
        }
    }
}
