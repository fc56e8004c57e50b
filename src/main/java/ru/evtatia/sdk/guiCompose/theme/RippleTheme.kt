/*
 * Maps a RippleType to a ripple configuration from YooRippleTheme. It provides that configuration
 * through LocalRippleConfiguration, so Material ripples inside content use it.
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * Вид ряби нажатия
 */
enum class RippleType { Default, Inverse, Colored, AlwaysWhite, AlwaysBlack }

/**
 * Each alpha in RippleAlphaHigh is exactly double the matching value in RippleAlphaLow, for
 * example pressed 0.24 against 0.12.
 */
internal val RippleAlphaHigh = RippleAlpha(
    draggedAlpha = 0.16f, focusedAlpha = 0.24f, hoveredAlpha = 0.08f, pressedAlpha = 0.24f
)
internal val RippleAlphaLow = RippleAlpha(
    draggedAlpha = 0.08f, focusedAlpha = 0.12f, hoveredAlpha = 0.04f, pressedAlpha = 0.12f
)

/**
 * Задаёт рябь нажатия вида [type] для [content]
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RippleTheme(type: RippleType, content: @Composable () -> Unit) {
    // This when is exhaustive over the enum, so adding a RippleType breaks compilation here until
    // the new value gets a branch.
    val configuration = when (type) {
        RippleType.Default -> YooRippleTheme.getDefaultTheme()
        RippleType.Inverse -> YooRippleTheme.getInverseTheme()
        RippleType.Colored -> YooRippleTheme.getColoredTheme()
        RippleType.AlwaysWhite -> YooRippleTheme.getAlwaysWhiteTheme()
        RippleType.AlwaysBlack -> YooRippleTheme.getAlwaysBlackTheme()
    }
    // Only the ripple configuration is overridden; content composes inside the provider and sees
    // every other local unchanged.
    CompositionLocalProvider(LocalRippleConfiguration provides configuration, content = content)
}
