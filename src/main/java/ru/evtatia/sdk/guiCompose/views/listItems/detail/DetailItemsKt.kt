/*
 * Builds list rows from a title, an optional detail string on the right and an optional left
 * element, with one left-element kind per function. Every function wraps title and textType in
 * ContentElement.Default and maps detail to RightElement.Detail. It creates its LeftElement
 * variant only when its main left input is non-null, then passes these elements with modifier,
 * enabled and onClick to ListItem. The functions share no state and need no call order.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * Row whose left side is composable content supplied by the caller rather than a painter or text.
 */
@Composable
fun ItemCustomDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    detail: String? = null,
    leading: (@Composable () -> Unit)? = null,
    leadingOverlaySrc: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    // The three arguments that the Custom content slot receives are ignored, so the caller's
    // lambda draws the same way whatever the slot passes. When leading is null there is no left
    // element, and leadingOverlaySrc is dropped even if it is set.
    val leftElement = leading?.let { element ->
        LeftElement.Custom(
            content = { _, _, _ -> element() },
            badgePainter = leadingOverlaySrc,
        )
    }

    // The detail maps directly: for example, "3 km" becomes RightElement.Detail("3 km"), and null
    // leaves the row with no right element. The other functions below use the same pattern.
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
        ),
        leftElement = leftElement,
        rightElement = detail?.let { RightElement.Detail(it) },
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Row with an image painter on the left. imageShape defaults to RECTANGLE here, while the vector
 * and value variants below that take a shape default to CIRCLE.
 */
@Composable
fun ItemImageDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    detail: String? = null,
    image: Painter? = null,
    allShape: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    imageShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null,
) {
    // A null image gives no left element at all, so allShape reaches ListItem as a badge only when
    // an image is present.
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
        ),
        leftElement = image?.let { source ->
            LeftElement.Image(
                painter = source,
                iconShapeType = imageShape,
                badgePainter = allShape,
            )
        },

        rightElement = detail?.let { RightElement.Detail(it) },
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Row with a short text value on the left. It takes no shape parameter, unlike the Fade and
 * Primary value variants.
 */
@Composable
fun ItemValueDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    detail: String? = null,
    text: String? = null,
    vectorDrawable: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
        ),
        leftElement = text?.let {
            // The element is built only when text is non-null. vectorDrawable becomes the badge
            // and is discarded when text is null.
            LeftElement.Value(
                text = text,
                badgePainter = vectorDrawable,
            )
        },
        rightElement = detail?.let { RightElement.Detail(it) },
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Same inputs as the plain value row, plus an imageShape that defaults to CIRCLE, rendered through
 * the ValueFade variant.
 */
@Composable
fun ItemValueFadeDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    detail: String? = null,
    text: String? = null,
    vectorDrawable: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    imageShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
        ),
        leftElement = text?.let {
            // This passes the shape along with the text. With text = "A" and the default shape,
            // the result is ValueFade("A", CIRCLE, badge).
            LeftElement.ValueFade(
                text = text,
                iconShapeType = imageShape,
                badgePainter = vectorDrawable
            )
        },
        rightElement = detail?.let { RightElement.Detail(it) },
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Same inputs as the fade value row, but it maps to the ValuePrimary variant.
 */
@Composable
fun ItemValuePrimaryDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    detail: String? = null,
    text: String? = null,
    vectorDrawable: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    imageShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
        ),
        leftElement = text?.let {
            // As in the fade row, a null text removes the left element together with its badge.
            LeftElement.ValuePrimary(
                text = text,
                iconShapeType = imageShape,
                badgePainter = vectorDrawable
            )
        },
        rightElement = detail?.let { RightElement.Detail(it) },
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Row with a vector painter on the left. It is the only variant in this group that accepts a tint
 * colour.
 */
@Composable
fun ItemVectorDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    detail: String? = null,
    image: Painter? = null,
    tint: Color? = null,
    allShape: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    imageShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
        ),
        leftElement = image?.let {
            // tint is passed as painterColor even when null, so a null tint leaves the colour
            // choice to LeftElement.Vector.
            LeftElement.Vector(
                painter = image,
                iconShapeType = imageShape,
                painterColor = tint,
                badgePainter = allShape,
            )
        },
        rightElement = detail?.let { RightElement.Detail(it) },
        modifier = modifier,
        enabled = enabled,
        onClick = onClick
    )
}

/**
 * Vector row without a tint, mapped to the VectorFade variant. imageShape defaults to CIRCLE.
 */
@Composable
fun ItemVectorFadeDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    detail: String? = null,
    image: Painter? = null,
    allShape: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    imageShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
        ),
        leftElement = image?.let {
            // The element appears only when image is non-null, and allShape is used as the badge
            // only in that case.
            LeftElement.VectorFade(
                painter = image,
                iconShapeType = imageShape,
                badgePainter = allShape
            )
        },
        rightElement = detail?.let { RightElement.Detail(it) },
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Vector row without a tint, mapped to the VectorPrimary variant. Its inputs match the fade vector
 * row.
 */
@Composable
fun ItemVectorPrimaryDetailView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    detail: String? = null,
    image: Painter? = null,
    allShape: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    imageShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
        ),
        leftElement = image?.let {
            // A null image removes both the painter and the allShape badge from the row.
            LeftElement.VectorPrimary(
                painter = image,
                iconShapeType = imageShape,
                badgePainter = allShape,
            )
        },
        rightElement = detail?.let { RightElement.Detail(it) },
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    )
}
