/*
 * Builds ripple configurations from palette colours: three methods read the current YooTheme
 * palette, while the two fixed ones take the light preset's ripple colours whatever theme is
 * active.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration as q1_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

// The ripple alpha is picked from the luminance of a fixed reference color, not of the ripple color.
@OptIn(ExperimentalMaterialApi::class)
object YooRippleTheme {

    /**
     * White's luminance is 1, above 0.5, so this and every sibling pass RippleAlphaHigh.
     */
    @Composable
    fun getDefaultTheme() = q1_2(
        YooTheme.colors.background.actionRipple,
        if (Color.White.luminance() > 0.5) RippleAlphaHigh else RippleAlphaLow
    )

    /**
     * Ignores YooTheme.colors, so the colour stays the same under the dark palette.
     */
    @Composable
    fun getAlwaysWhiteTheme() = q1_2(
        BackgroundColors.defaultColorsLight.actionRipple,
        if (Color.White.luminance() > 0.5) RippleAlphaHigh else RippleAlphaLow
    )

    @Composable
    fun getAlwaysBlackTheme() = q1_2(
        BackgroundColors.defaultColorsLight.actionRippleInverse,
        if (Color.White.luminance() > 0.5) RippleAlphaHigh else RippleAlphaLow
    )

    @Composable
    fun getInverseTheme() = q1_2(
        YooTheme.colors.background.actionRippleInverse,
        if (Color.White.luminance() > 0.5) RippleAlphaHigh else RippleAlphaLow
    )

    /**
     * Uses the tint's faded variant rather than a background ripple colour.
     */
    @Composable
    fun getColoredTheme() = q1_2(
        YooTheme.colors.theme.tintFade,
        if (Color.White.luminance() > 0.5) RippleAlphaHigh else RippleAlphaLow
    )
}
