/*
 * A sealed colour set for the large icon chip. Each subclass supplies its enabled text, icon and
 * background colours, and all styles share the same disabled colours.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Стили цветов [ChipIconLargeView]
 */
sealed class ChipIconLargeViewStyle {
    abstract val textColor: Color @Composable get
    abstract val iconColor: Color @Composable get
    abstract val backgroundColor: Color @Composable get
    /**
     * The disabled colours are final in the base class, so no style can change them.
     */
    val disabledTextColor: Color @Composable get() = YooTheme.colors.type.ghost
    val disabledIconColor: Color @Composable get() = YooTheme.colors.type.ghost
    val disabledBackgroundColor: Color @Composable get() = YooTheme.colors.background.card

    /** Светлый чип с акцентными текстом и иконкой */
    object InverseTint : ChipIconLargeViewStyle() {
        override val textColor: Color @Composable get() = YooTheme.colors.theme.tint
        override val iconColor: Color @Composable get() = YooTheme.colors.theme.tint
        override val backgroundColor: Color @Composable get() = YooTheme.colors.theme.tintBg
    }

    /** Акцентный чип со светлыми текстом и иконкой */
    object Tint : ChipIconLargeViewStyle() {
        override val textColor: Color @Composable get() = YooTheme.colors.type.inverse
        override val iconColor: Color @Composable get() = YooTheme.colors.type.inverse
        override val backgroundColor: Color @Composable get() = YooTheme.colors.theme.tint
    }
}
