package ru.evtatia.sdk.guiCompose.theme

/**
 * Each group has a default, so YooColors() needs no arguments.
 */
data class YooColors(
    val type: TypeColors = TypeColors(),
    val background: BackgroundColors = BackgroundColors(),
    val theme: ThemeColors = ThemeColors()
) {
    companion object {
        /**
         * Each preset takes the matching light or dark default from every group and never mixes
         * the two.
         */
        val defaultColorsLight = YooColors(
            TypeColors.defaultColorsLight,
            BackgroundColors.defaultColorsLight,
            ThemeColors.defaultColorsLight
        )
        val defaultColorsDark = YooColors(
            TypeColors.defaultColorsDark,
            BackgroundColors.defaultColorsDark,
            ThemeColors.defaultColorsDark
        )
    }
}
