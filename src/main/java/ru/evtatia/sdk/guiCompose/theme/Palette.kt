package ru.evtatia.sdk.guiCompose.theme

/**
 * Палитра темы: цвета светлой и тёмной схем
 */
data class Palette(
    val colorsLight: YooColors = YooColors.defaultColorsLight,
    val colorsDark: YooColors = YooColors.defaultColorsDark,
)
