/*
 * Wraps Compose content in YooTheme built from an optional ComposeStyle. If the style or a part of
 * it is null, it falls back to the default light and dark palettes, a light theme and no custom
 * font family. Inside the theme it paints the host activity's status and navigation bars with the
 * theme's tintBg color and sets their icon appearance. fragmentComposeView puts this into a
 * ComposeView for use in a Fragment.
 */
package ru.evtatia.sdk.guiCompose.theme.utils

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.core.view.WindowInsetsControllerCompat
import ru.evtatia.sdk.guiCompose.theme.Palette
import ru.evtatia.sdk.guiCompose.theme.YooColors
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.style.ComposeStyle

@Composable
internal fun ActivityComposeView(
    style: ComposeStyle?,
    content: @Composable () -> Unit
) {
    val isDarkTheme = style?.darkTheme ?: false
    val palette = style?.palette?.value ?: Palette(YooColors.defaultColorsLight, YooColors.defaultColorsDark)
    // Stays null when no font resources are given; each resource becomes a Font with its weight.
    val fontFamily = style?.fontResources?.run {
        FontFamily(map { fontResource ->  Font(resId = fontResource.resId, FontWeight(fontResource.weight)) })
    }

    YooTheme(palette, isDarkTheme, fontFamily) {
        // Throws IllegalStateException when the composition is not hosted in an activity.
        val window = checkNotNull(LocalActivity.current?.window)

        val statusColor = YooTheme.colors.theme.tintBg.toArgb()
        // Keyed on window, color and theme, so the lambda is rebuilt only when one of them
        // changes.
        val configSystemBars: () -> Unit = remember(window, statusColor, isDarkTheme) {
            {
                with(window) {
                    setVersionedStatusBarColor(statusColor)
                    @Suppress("DEPRECATION")
                    navigationBarColor = statusColor
                    WindowInsetsControllerCompat(this, decorView).apply {
                        // For a light theme, bar icons are drawn dark; for a dark theme, light.
                        isAppearanceLightStatusBars = !isDarkTheme
                        isAppearanceLightNavigationBars = !isDarkTheme
                    }
                }
            }
        }

        // Runs after every successful composition, keeping the window bars in sync with the
        // current theme.
        SideEffect(configSystemBars)

        content()
    }
}

/**
 * Функция создает ComposeView с темой [YooTheme], для использования в Fragment
 */
public fun Context.fragmentComposeView(
    style: ComposeStyle?,
    content: @Composable () -> Unit
): ComposeView {
    return ComposeView(this).apply {
        // Disposes the composition when the fragment's view tree lifecycle is destroyed, not when
        // the view detaches.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ActivityComposeView(style, content)
        }
    }
}
