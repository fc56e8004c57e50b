/*
 * Holds a scheme's button colours; here only textLink, with light and dark values in lazy sets.
 */
package ru.evtatia.sdk.guiCompose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Цвета кнопок темы
 */
data class ButtonColors(
    val textLink: Color = defaultColorsLight.textLink,
) {
    companion object {
        val defaultColorsLight: ButtonColors by lazy { ButtonColors(textLink = Color(0xFF7B4DFF)) }
        val defaultColorsDark: ButtonColors by lazy { ButtonColors(textLink = Color(0xFF9B7BFF)) }
    }
}
