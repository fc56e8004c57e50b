/*
 * Builds list rows that show a title and an optional tag on the right by turning flat parameters
 * into ContentElement, LeftElement and RightElement values and passing them to ListItem. Every
 * function follows the same path. Title, text type and singleLine always form a
 * ContentElement.Default. One nullable parameter decides whether a left element is built, and
 * tagText decides whether a RightElement.Tag is built. The functions share no state and need no
 * call order; they differ only in which LeftElement variant they create and what it needs.
 * Modifier and onClick go to ListItem unchanged; ListItem has no compact or expanded layout, so
 * those two parameters are not passed on.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.tag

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
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType

/**
 * Row whose left slot is caller-supplied composable content. leftSource travels with that content,
 * but a null leftContent gives a null left element, so leftSource is then dropped.
 */
@Composable
fun ItemCustomTagView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    enabled: Boolean = true,
    leftContent: (@Composable () -> Unit)? = null,
    leftSource: Painter? = null,
    compact: Boolean = true,
    expanded: Boolean = false,
    buttonType: TagButtonType = TagButtonType.NORMAL,
    singleLine: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // tagText gates the tag: with tagText = null no RightElement.Tag is built, and enabled and
    // buttonType have no effect. An empty string is not null, so it still builds a tag.
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
            singleLine = singleLine
        ),
        modifier = modifier,
        leftElement = leftContent?.let { LeftElement.Custom({ _, _, _ -> it() }, leftSource) },
        rightElement = tagText?.let { RightElement.Tag(it, enabled, buttonType) },
        onClick = onClick
    )
}

/**
 * Image variant, and the only function here whose iconShape defaults to RECTANGLE rather than
 * CIRCLE.
 */
@Composable
fun ItemImageTagView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    enabled: Boolean = true,
    source: Painter? = null,
    fallbackSource: Painter? = null,
    compact: Boolean = true,
    expanded: Boolean = false,
    buttonType: TagButtonType = TagButtonType.NORMAL,
    singleLine: Boolean = false,
    iconShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
            singleLine = singleLine
        ),
        modifier = modifier,
        leftElement = source?.let {
            // The image element exists only when source is non-null. fallbackSource alone never
            // creates a left element, so source = null with a fallback leaves the row without a
            // left slot.
            LeftElement.Image(it, iconShape, fallbackSource)
        },
        rightElement = tagText?.let { RightElement.Tag(it, enabled, buttonType) },
        onClick = onClick
    )
}

/**
 * The left slot depends on the value text rather than on an image. source is optional and is used
 * only when value is non-null.
 */
@Composable
fun ItemValueFadeTagView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    enabled: Boolean = true,
    value: String? = null,
    source: Painter? = null,
    compact: Boolean = true,
    expanded: Boolean = false,
    buttonType: TagButtonType = TagButtonType.NORMAL,
    singleLine: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // With value = null and source set, leftElement is null and the painter is discarded.
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
            singleLine = singleLine
        ),
        modifier = modifier,
        leftElement = value?.let { LeftElement.ValueFade(it, iconShape, source) },
        rightElement = tagText?.let { RightElement.Tag(it, enabled, buttonType) },
        onClick = onClick
    )
}

/**
 * Same parameters as ItemValueFadeTagView, but it builds LeftElement.ValuePrimary; both default
 * iconShape to CIRCLE.
 */
@Composable
fun ItemValuePrimaryTagView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    enabled: Boolean = true,
    value: String? = null,
    source: Painter? = null,
    compact: Boolean = true,
    expanded: Boolean = false,
    buttonType: TagButtonType = TagButtonType.NORMAL,
    singleLine: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // For example, value = "AB" with source = null gives ValuePrimary("AB", CIRCLE, null), while
    // value = null gives no left element whatever the other inputs are.
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
            singleLine = singleLine
        ),
        modifier = modifier,
        leftElement = value?.let { LeftElement.ValuePrimary(it, iconShape, source) },
        rightElement = tagText?.let { RightElement.Tag(it, enabled, buttonType) },
        onClick = onClick
    )
}

/**
 * Unlike the other value-based rows it takes no iconShape, so LeftElement.Value receives only the
 * value text and the optional painter.
 */
@Composable
fun ItemValueTagView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    enabled: Boolean = true,
    value: String? = null,
    source: Painter? = null,
    compact: Boolean = true,
    expanded: Boolean = false,
    buttonType: TagButtonType = TagButtonType.NORMAL,
    singleLine: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
            singleLine = singleLine
        ),
        modifier = modifier,
        leftElement = value?.let { LeftElement.Value(it, source) },
        rightElement = tagText?.let { RightElement.Tag(it, enabled, buttonType) },
        onClick = onClick
    )
}

/**
 * Vector rows show a left element only when source holds a painter; fallbackSource is carried only
 * inside that element.
 */
@Composable
fun ItemVectorFadeTagView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    enabled: Boolean = true,
    source: Painter? = null,
    fallbackSource: Painter? = null,
    compact: Boolean = true,
    expanded: Boolean = false,
    buttonType: TagButtonType = TagButtonType.NORMAL,
    singleLine: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
            singleLine = singleLine
        ),
        modifier = modifier,
        leftElement = source?.let {
            // The arguments are positional, so their order must match the VectorFade constructor:
            // painter, shape, then fallback.
            LeftElement.VectorFade(it, iconShape, fallbackSource)
        },
        rightElement = tagText?.let { RightElement.Tag(it, enabled, buttonType) },
        onClick = onClick
    )
}

/**
 * Differs from ItemVectorFadeTagView only in building LeftElement.VectorPrimary.
 */
@Composable
fun ItemVectorPrimaryTagView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    enabled: Boolean = true,
    source: Painter? = null,
    fallbackSource: Painter? = null,
    compact: Boolean = true,
    expanded: Boolean = false,
    buttonType: TagButtonType = TagButtonType.NORMAL,
    singleLine: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
            singleLine = singleLine
        ),
        modifier = modifier,
        leftElement = source?.let {
            // A null source means no left element here as well, even when fallbackSource is given.
            LeftElement.VectorPrimary(it, iconShape, fallbackSource)
        },
        rightElement = tagText?.let { RightElement.Tag(it, enabled, buttonType) },
        onClick = onClick
    )
}

/**
 * The vectorSource parameter is a Color, not a Painter, and is passed through as the element's
 * painterColor.
 */
@Composable
fun ItemVectorTagView(
    title: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    tagText: String? = null,
    enabled: Boolean = true,
    source: Painter? = null,
    vectorSource: Color? = null,
    fallbackSource: Painter? = null,
    compact: Boolean = true,
    expanded: Boolean = false,
    buttonType: TagButtonType = TagButtonType.NORMAL,
    singleLine: Boolean = false,
    iconShape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(
            title = title,
            textType = textType,
            singleLine = singleLine
        ),
        modifier = modifier,
        leftElement = source?.let {
            // Named arguments map vectorSource onto painterColor. All three optional inputs
            // are dropped when source is null, because the whole element is then skipped.
            LeftElement.Vector(
                painter = it,
                iconShapeType = iconShape,
                painterColor = vectorSource,
                badgePainter = fallbackSource
            )
        },
        rightElement = tagText?.let { RightElement.Tag(it, enabled, buttonType) },
        onClick = onClick
    )
}
