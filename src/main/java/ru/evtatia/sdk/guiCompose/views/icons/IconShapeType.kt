/*
 * Maps the icon shape choice to a Compose Shape.
 */
package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Форма иконки: круг или скруглённый прямоугольник
 */
enum class IconShapeType { CIRCLE, RECTANGLE }

/**
 * This is Composable because the rectangle's corner radius comes from YooTheme.dimens.radiusM; the
 * circle needs no theme value.
 */
@Composable
fun IconShapeType.toComposeShape(): Shape = when (this) {
    IconShapeType.CIRCLE -> CircleShape
    IconShapeType.RECTANGLE -> RoundedCornerShape(YooTheme.dimens.radiusM)
}
