/*
 * Defines the two card colour schemes, each giving a background colour and a matching text colour.
 */
package ru.evtatia.sdk.guiCompose.views.box

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

enum class BoxIconViewStyle {
    Tint, Inverse;

    /**
     * These getters are composable because they read YooTheme. Tint pairs the tint background with
     * inverse text, and Inverse pairs tintCard with primary text.
     */
    internal val backgroundColor: Color
        @Composable
        get() = when (this) {
            Tint -> YooTheme.colors.theme.tint
            Inverse -> YooTheme.colors.theme.tintCard
        }

    internal val textColor: Color
        @Composable
        get() = when (this) {
            Tint -> YooTheme.colors.type.inverse
            Inverse -> YooTheme.colors.type.primary
        }
}
