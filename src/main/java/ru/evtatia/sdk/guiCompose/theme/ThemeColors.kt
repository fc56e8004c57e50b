/*
 * Holds a scheme's accent colours together with nested IconColors and ButtonColors. Every
 * parameter defaults to the light set. Each default set nests the icon and button set of its own
 * scheme, so the dark set carries dark icons and buttons.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.colors.ButtonColors
import ru.evtatia.sdk.guiCompose.theme.colors.IconColors

/**
 * Акцентные цвета темы (tint) с цветами иконок и кнопок
 */
data class ThemeColors(
    val tint: Color = defaultColorsLight.tint,
    val tintBg: Color = defaultColorsLight.tintBg,
    val tintCard: Color = defaultColorsLight.tintCard,
    val tintFade: Color = defaultColorsLight.tintFade,
    val tintTextInput: Color = defaultColorsLight.tintTextInput,
    val text: Color = defaultColorsLight.text,
    val icon: IconColors = defaultColorsLight.icon,
    val button: ButtonColors = defaultColorsLight.button,
) {
    /**
     * All arguments are given so the light set never reads itself through a default. Building it
     * also forces the lazy light sets of IconColors and ButtonColors.
     */
    companion object {
        val defaultColorsLight: ThemeColors by lazy {
            ThemeColors(
                tint = Color(0xFF7B4DFF),
                tintBg = Color(0xFFFFFFFF),
                tintCard = Color(0xFFF1ECFF),
                tintFade = Color(0x337B4DFF),
                tintTextInput = Color(0xFF7B4DFF),
                text = Color(0xFF7B4DFF),
                icon = IconColors.defaultColorsLight,
                button = ButtonColors.defaultColorsLight,
            )
        }
        /**
         * As in the light set, tint, tintTextInput and text share one value. The nested icon and
         * button sets are also dark.
         */
        val defaultColorsDark: ThemeColors by lazy {
            ThemeColors(
                tint = Color(0xFF9B7BFF),
                tintBg = Color(0xFF121820),
                tintCard = Color(0xFF2A2440),
                tintFade = Color(0x339B7BFF),
                tintTextInput = Color(0xFF9B7BFF),
                text = Color(0xFF9B7BFF),
                icon = IconColors.defaultColorsDark,
                button = ButtonColors.defaultColorsDark,
            )
        }
    }
}
