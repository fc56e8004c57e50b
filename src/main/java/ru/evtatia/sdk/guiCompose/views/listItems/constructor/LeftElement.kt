package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType

/**
 * Left element
 */
public sealed class LeftElement {
    /**
     * Every variant must supply a badge painter, declared as its last constructor parameter and
     * defaulting to null, so callers can pass only the main content. Null means no badge is given.
     * Shape defaults differ: Image defaults to RECTANGLE, while the other painter and text
     * variants default to CIRCLE, and Value and Custom take no shape at all. Because the variants
     * are data classes, equality and hashing include this painter, and for Custom they also
     * include the content lambda.
     */
    public abstract val badgePainter: Painter?

    /**
     * Value element with optional [badgePainter]
     * @param text — content text
     */
    public data class Value(
        val text: String,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    /**
     * Value primary color element with optional [badgePainter]
     * @param text — content text
     * @param iconShapeType — icon shape type
     */
    public data class ValuePrimary(
        val text: String,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    /**
     * Value fade color element with optional [badgePainter]
     * @param text — content text
     * @param iconShapeType — icon shape type
     */
    public data class ValueFade(
        val text: String,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    /**
     * Image element
     * @param painter — painter
     * @param iconShapeType — icon shape type
     * @param badgePainter — badge painter
     */
    public data class Image(
        val painter: Painter,
        val iconShapeType: IconShapeType = IconShapeType.RECTANGLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    /**
     * Vector element
     * @param painter — painter
     * @param iconShapeType — icon shape type
     * @param painterColor – painter color
     * @param badgePainter — badge painter
     */
    public data class Vector(
        val painter: Painter,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        val painterColor: Color? = null,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    /**
     * Vector primary element
     * @param painter — painter
     * @param iconShapeType — icon shape type
     * @param badgePainter — badge painter
     */
    public data class VectorPrimary(
        val painter: Painter,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    /**
     * Vector fade element
     * @param painter — painter
     * @param iconShapeType — icon shape type
     * @param badgePainter — badge painter
     */
    public data class VectorFade(
        val painter: Painter,
        val iconShapeType: IconShapeType = IconShapeType.CIRCLE,
        override val badgePainter: Painter? = null
    ) : LeftElement()

    /**
     * Custom element
     * @param content — composable content
     * @param badgePainter — badge painter
     */
    public data class Custom(
        val content: @Composable BoxScope.(swipeWidthDp: Dp, swipeActionsWidth: Dp, swipeDelta: Dp) -> Unit,
        override val badgePainter: Painter? = null
    ) : LeftElement()
}
