/*
 * Takes the link colour from the current scheme's button colours.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Цвет ссылок в тексте */
val YooTheme.linkColor: Color
    @Composable get() = colors.theme.button.textLink
