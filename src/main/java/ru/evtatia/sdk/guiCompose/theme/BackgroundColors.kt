/*
 * Groups one scheme's background, border, divider and ripple colours. Each parameter defaults to
 * the light set, so BackgroundColors(card = x) changes one colour and keeps the others light, even
 * when it is used for a dark scheme.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.ui.graphics.Color

/**
 * Цвета фонов, разделителей и ряби
 */
data class BackgroundColors(
    val default: Color = defaultColorsLight.default,
    val actionRipple: Color = defaultColorsLight.actionRipple,
    val actionRippleInverse: Color = defaultColorsLight.actionRippleInverse,
    val alert: Color = defaultColorsLight.alert,
    val border: Color = defaultColorsLight.border,
    val card: Color = defaultColorsLight.card,
    val cardInverse: Color = defaultColorsLight.cardInverse,
    val divider: Color = defaultColorsLight.divider,
    val ghostAlert: Color = defaultColorsLight.ghostAlert,
    val inverse: Color = defaultColorsLight.inverse,
) {
    /**
     * Both default sets pass every argument explicitly. This matters most for the light set: a
     * defaulted parameter would read defaultColorsLight while its own lazy initializer is still
     * running.
     */
    companion object {
        val defaultColorsLight: BackgroundColors by lazy {
            BackgroundColors(
                default = Color(0xFFFFFFFF),
                actionRipple = Color(0x1F1D2431),
                actionRippleInverse = Color(0x3DFFFFFF),
                alert = Color(0xFFE53935),
                border = Color(0xFFDCDFE4),
                card = Color(0xFFF4F5F7),
                cardInverse = Color(0xFF2C3442),
                divider = Color(0xFFE6E8EC),
                ghostAlert = Color(0x1FE53935),
                inverse = Color(0xFF1D2431),
            )
        }
        /**
         * In the dark set, actionRipple and actionRippleInverse take each other's light values.
         * Every other field has its own dark value.
         */
        val defaultColorsDark: BackgroundColors by lazy {
            BackgroundColors(
                default = Color(0xFF121820),
                actionRipple = Color(0x3DFFFFFF),
                actionRippleInverse = Color(0x1F1D2431),
                alert = Color(0xFFFF6E6A),
                border = Color(0xFF3A4250),
                card = Color(0xFF1F2633),
                cardInverse = Color(0xFFF4F5F7),
                divider = Color(0xFF2C3442),
                ghostAlert = Color(0x33FF6E6A),
                inverse = Color(0xFFFFFFFF),
            )
        }
    }
}
