/*
 * Renders a row's left element by matching each LeftElement subtype to an icon view, passing the
 * row's enabled flag as highlighted. isInverse matters only for vector icons. Vector takes an
 * inverse or default symbol tint unless painterColor overrides it, and VectorPrimary switches
 * between two views. Value passes no shape type, and Custom gets a Box scope with three zero dp
 * values.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconValuePrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryInverseView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorView

/**
 * Рисует элемент слева; на инверсном фоне векторная иконка берёт инверсные цвета
 */
@Composable
fun View(element: LeftElement, enabled: Boolean, isInverse: Boolean) = when (element) {
    is LeftElement.Value -> IconValueView(element.text, highlighted = enabled)
    is LeftElement.ValuePrimary -> IconValuePrimaryView(element.text, highlighted = enabled, shapeType = element.iconShapeType)
    is LeftElement.ValueFade -> IconValueFadeView(element.text, highlighted = enabled, shapeType = element.iconShapeType)
    is LeftElement.Image -> IconImageView(element.painter, highlighted = enabled, shapeType = element.iconShapeType)
    is LeftElement.Vector -> IconVectorView(
        element.painter,
        tint = element.painterColor ?: if (isInverse) YooTheme.colors.theme.icon.symbolInverse else YooTheme.colors.theme.icon.symbolDefault,
        highlighted = enabled,
        shapeType = element.iconShapeType,
    )
    is LeftElement.VectorPrimary -> if (isInverse) {
        // On an inverse background, the primary vector icon uses its inverse variant.
        IconVectorPrimaryInverseView(element.painter, highlighted = enabled, shapeType = element.iconShapeType)
    } else {
        // On a normal background, the regular primary vector view is used with the same painter,
        // highlight and shape.
        IconVectorPrimaryView(element.painter, highlighted = enabled, shapeType = element.iconShapeType)
    }
    is LeftElement.VectorFade -> IconVectorFadeView(element.painter, highlighted = enabled, shapeType = element.iconShapeType)
    is LeftElement.Custom -> Box { element.content(this, 0.dp, 0.dp, 0.dp) }
}
