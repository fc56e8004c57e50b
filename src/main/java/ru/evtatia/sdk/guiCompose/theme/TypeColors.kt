/*
 * Text colours for one scheme. Each parameter defaults to the light set, so a partial constructor
 * call mixes the given colours with light ones.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/**
 * Цвета текста
 */
data class TypeColors(
    val primary: Color = defaultColorsLight.primary,
    val secondary: Color = defaultColorsLight.secondary,
    val inverse: Color = defaultColorsLight.inverse,
    val ghost: Color = defaultColorsLight.ghost,
    val disable: Color = defaultColorsLight.disable,
    val alert: Color = defaultColorsLight.alert,
) {
    companion object {
        /**
         * Every argument is passed, because any default would re-enter this lazy initializer.
         */
        val defaultColorsLight: TypeColors by lazy {
            TypeColors(
                primary = Color(0xFF1D2431),
                secondary = Color(0xFF6B7383),
                inverse = Color(0xFFFFFFFF),
                ghost = Color(0xFFB3B8C2),
                disable = Color(0xFFC7CBD2),
                alert = Color(0xFFE53935),
            )
        }
        /**
         * Compared with the light set, primary and inverse trade values here.
         */
        val defaultColorsDark: TypeColors by lazy {
            TypeColors(
                primary = Color(0xFFFFFFFF),
                secondary = Color(0xFFA7AEBB),
                inverse = Color(0xFF1D2431),
                ghost = Color(0xFF6B7383),
                disable = Color(0xFF4A5160),
                alert = Color(0xFFFF6E6A),
            )
        }
    }
}
