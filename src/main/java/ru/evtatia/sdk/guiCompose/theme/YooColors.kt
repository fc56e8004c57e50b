/*
 * Holds a palette as three colour groups, each defaulting to its group's no-argument value, plus
 * light and dark presets built from the groups' matching presets.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

data class YooColors(
    val type: TypeColors = TypeColors(),
    val background: BackgroundColors = BackgroundColors(),
    val theme: ThemeColors = ThemeColors()
) {
    // Short names that screens read from the palette; each is one colour of the groups above.
    val text: TypeColors get() = type
    /**
     * These are getters, not stored values, so a copy() with a new type group changes them too.
     */
    val ink: Color get() = type.primary
    val inkLight: Color get() = type.secondary
    val textInverse: Color get() = type.inverse
    val backgroundInverse: Color get() = background.inverse
    val accent: Color get() = theme.tint

    companion object {
        val defaultColorsLight = YooColors(
            TypeColors.defaultColorsLight,
            BackgroundColors.defaultColorsLight,
            ThemeColors.defaultColorsLight
        )
        /**
         * Pairs every group's dark preset, in the same order as the light one.
         */
        val defaultColorsDark = YooColors(
            TypeColors.defaultColorsDark,
            BackgroundColors.defaultColorsDark,
            ThemeColors.defaultColorsDark
        )
    }
}
