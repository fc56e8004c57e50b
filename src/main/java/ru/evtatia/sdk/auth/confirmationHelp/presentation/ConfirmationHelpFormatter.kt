package ru.evtatia.sdk.auth.confirmationHelp.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** The confirmation screens' text helpers: the theme's title and link colours, the phone prefix. */
object ConfirmationHelpFormatter {

    @Composable
    fun titleColor(theme: YooTheme): Color = theme.colors.type.primary

    @Composable
    fun linkColor(theme: YooTheme): Color = theme.colors.theme.button.textLink

    /** The calling code as the phone field shows it before the number, e.g. "+7 ". */
    fun formatPrefix(phonePrefix: String, space: String): String = phonePrefix + space
}
