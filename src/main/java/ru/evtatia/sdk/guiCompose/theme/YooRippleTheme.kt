package ru.evtatia.sdk.guiCompose.theme

import Z.q1_2
import Z.r1_2
import androidx.compose.runtime.Composable
import y0.Color
import y0.luminance

// The ripple alpha is picked from the luminance of a fixed reference color, not of the ripple color.
object YooRippleTheme {

    /**
     * All five getters pass the same luminance test as the second argument, so only the ripple
     * color differs between them.
     */
    @Composable
    fun getDefaultTheme() = q1_2(
        YooTheme.colors.background.actionRipple,
        if (Color.b.luminance() > 0.5) r1_2.e else r1_2.f
    )

    /**
     * This reads the light defaults directly, so the active YooTheme colors do not affect it.
     */
    @Composable
    fun getAlwaysWhiteTheme() = q1_2(
        BackgroundColors.defaultColorsLight.actionRipple,
        if (Color.b.luminance() > 0.5) r1_2.e else r1_2.f
    )

    @Composable
    fun getAlwaysBlackTheme() = q1_2(
        BackgroundColors.defaultColorsLight.actionRippleInverse,
        if (Color.b.luminance() > 0.5) r1_2.e else r1_2.f
    )

    @Composable
    fun getInverseTheme() = q1_2(
        YooTheme.colors.background.actionRippleInverse,
        if (Color.b.luminance() > 0.5) r1_2.e else r1_2.f
    )

    @Composable
    fun getColoredTheme() = q1_2(
        YooTheme.colors.theme.tintFade,
        if (Color.b.luminance() > 0.5) r1_2.e else r1_2.f
    )
}
