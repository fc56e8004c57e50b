/*
 * Supplies the theme to Compose. The YooTheme function picks the light or dark colours of a
 * palette, builds typography for an optional font family, and publishes both through composition
 * locals. The YooTheme object reads those locals back. The function does not provide dimensions,
 * so LocalYooDimens always yields its default YooDimens().
 */
package ru.evtatia.sdk.guiCompose.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily

/**
 * Because these are static locals, providing a new value recomposes the whole subtree under the
 * provider. The lambdas supply the values seen outside any YooTheme.
 */
internal val LocalYooColors = staticCompositionLocalOf { YooColors.defaultColorsLight }
internal val LocalYooDimens = staticCompositionLocalOf { YooDimens() }
internal val LocalYooTypography = staticCompositionLocalOf { typography }

/**
 * Текущая тема: цвета, размеры и шрифты, заданные ближайшим [YooTheme]
 */
object YooTheme {
    val colors: YooColors
        @Composable @ReadOnlyComposable get() = LocalYooColors.current
    val dimens: YooDimens
        @Composable @ReadOnlyComposable get() = LocalYooDimens.current
    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalYooTypography.current
}

/**
 * Тема компонентов: цвета из [palette] по [darkTheme], шрифты из [fontFamily] (по умолчанию Roboto)
 */
@Composable
fun YooTheme(
    palette: Palette = Palette(),
    darkTheme: Boolean = isSystemInDarkTheme(),
    fontFamily: FontFamily? = null,
    content: @Composable () -> Unit
) {
    val colors = if (darkTheme) palette.colorsDark else palette.colorsLight
    // Keying remember on fontFamily means Typography is rebuilt only when the family changes. A
    // null family falls back to the shared typography.
    val themeTypography = remember(fontFamily) { fontFamily?.let(::Typography) ?: typography }
    CompositionLocalProvider(
        LocalYooColors provides colors,
        LocalYooTypography provides themeTypography,
    ) {
        // Every themed subtree starts with the Default ripple; a nested RippleTheme can override
        // it lower down.
        RippleTheme(RippleType.Default, content)
    }
}

/**
 * Shortcut for callers that only choose the scheme; the palette and font stay at their defaults.
 */
@Composable
fun YooTheme(darkTheme: Boolean, content: @Composable () -> Unit) =
    YooTheme(palette = Palette(), darkTheme = darkTheme, content = content)
