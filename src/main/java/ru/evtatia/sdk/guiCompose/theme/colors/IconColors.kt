/*
 * Icon colours for one scheme, split into symbol colours and the surfaces behind symbols. Each
 * parameter defaults to the light set, which ThemeColors nests in its own light default.
 */
package ru.evtatia.sdk.guiCompose.theme.colors

import androidx.compose.ui.graphics.Color

/**
 * Цвета иконок темы: символ и подложка
 */
data class IconColors(
    val symbolDefault: Color = defaultColorsLight.symbolDefault,
    val symbolFade: Color = defaultColorsLight.symbolFade,
    val symbolInverse: Color = defaultColorsLight.symbolInverse,
    val symbolTint: Color = defaultColorsLight.symbolTint,
    val symbolAdditional: Color = defaultColorsLight.symbolAdditional,
    val surfaceGhost: Color = defaultColorsLight.surfaceGhost,
    val surfaceTint: Color = defaultColorsLight.surfaceTint,
) {
    companion object {
        /**
         * All seven arguments are given, so building the light set never reads its own lazy value
         * through a default.
         */
        val defaultColorsLight: IconColors by lazy {
            IconColors(
                symbolDefault = Color(0xFF1D2431),
                symbolFade = Color(0xFF8A92A1),
                symbolInverse = Color(0xFFFFFFFF),
                symbolTint = Color(0xFF7B4DFF),
                symbolAdditional = Color(0xFF6B7383),
                surfaceGhost = Color(0xFFF4F5F7),
                surfaceTint = Color(0x1F7B4DFF),
            )
        }
        /**
         * symbolFade keeps the light value. symbolDefault and symbolInverse take each other's
         * light values.
         */
        val defaultColorsDark: IconColors by lazy {
            IconColors(
                symbolDefault = Color(0xFFFFFFFF),
                symbolFade = Color(0xFF8A92A1),
                symbolInverse = Color(0xFF1D2431),
                symbolTint = Color(0xFF9B7BFF),
                symbolAdditional = Color(0xFFA7AEBB),
                surfaceGhost = Color(0xFF1F2633),
                surfaceTint = Color(0x339B7BFF),
            )
        }
    }
}
