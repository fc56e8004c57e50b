/*
 * Builds a family of large two-line list rows, each a thin wrapper that forwards to ListItem with
 * a ContentElement.Large holding the title, subtitle and title text type. The wrappers differ only
 * in which LeftElement they build: a value, a vector painter, an image or custom composable
 * content. In every wrapper the left element is created only when its key argument (value,
 * imageSource, image or content) is non-null, and is null otherwise. The right slot is
 * RightElement.Action while hasAction is true, the default, and null when it is false; modifier,
 * enabled and onClick pass to ListItem unchanged.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * The left slot is LeftElement.Value, built from value plus the optional imageSource painter, and
 * this variant takes no shape. The slot is keyed on value alone: with value = null, leftElement is
 * null even if imageSource is set, so the painter is not passed anywhere.
 */
@Composable
fun ItemValueActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    value: String? = null,
    imageSource: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        titleType = textType,),
    modifier = modifier,
    leftElement = value?.let { LeftElement.Value(it, imageSource) },
    rightElement = if (hasAction) RightElement.Action else null,
    enabled = enabled,
    onClick = onClick
)

/**
 * Builds the same row as the plain value wrapper, but with LeftElement.ValuePrimary. It also
 * forwards shape, which defaults to CIRCLE; a null value still drops both the shape and
 * imageSource.
 */
@Composable
fun ItemValuePrimaryActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    value: String? = null,
    imageSource: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        titleType = textType,),
    modifier = modifier,
    leftElement = value?.let { LeftElement.ValuePrimary(it, shape, imageSource) },
    rightElement = if (hasAction) RightElement.Action else null,
    enabled = enabled,
    onClick = onClick
)

/**
 * Builds LeftElement.ValueFade from value, shape and imageSource, keyed on value exactly like the
 * primary variant above.
 */
@Composable
fun ItemValueFadeActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    value: String? = null,
    imageSource: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        titleType = textType,),
    modifier = modifier,
    leftElement = value?.let { LeftElement.ValueFade(it, shape, imageSource) },
    rightElement = if (hasAction) RightElement.Action else null,
    enabled = enabled,
    onClick = onClick
)

/**
 * The left slot is keyed on imageSource, not on vector. LeftElement.Vector receives the painter,
 * shape, the optional vector Color and the background painter. With imageSource = null, any vector
 * color or background given is dropped along with it.
 */
@Composable
fun ItemVectorActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    imageSource: Painter? = null,
    vector: androidx.compose.ui.graphics.Color? = null,
    background: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        titleType = textType,),
    modifier = modifier,
    leftElement = imageSource?.let { LeftElement.Vector(it, shape, vector, background) },
    rightElement = if (hasAction) RightElement.Action else null,
    enabled = enabled,
    onClick = onClick
)

/**
 * Like the plain vector wrapper, but it builds LeftElement.VectorPrimary and has no Color
 * argument. Only the painter, shape and background are forwarded, again only when imageSource is
 * non-null.
 */
@Composable
fun ItemVectorPrimaryActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    imageSource: Painter? = null,
    background: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        titleType = textType,),
    modifier = modifier,
    leftElement = imageSource?.let { LeftElement.VectorPrimary(it, shape, background) },
    rightElement = if (hasAction) RightElement.Action else null,
    enabled = enabled,
    onClick = onClick
)

/**
 * Builds LeftElement.VectorFade from imageSource, shape and background, keyed on imageSource like
 * the primary vector variant.
 */
@Composable
fun ItemVectorFadeActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    imageSource: Painter? = null,
    background: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        titleType = textType,),
    modifier = modifier,
    leftElement = imageSource?.let { LeftElement.VectorFade(it, shape, background) },
    rightElement = if (hasAction) RightElement.Action else null,
    enabled = enabled,
    onClick = onClick
)

/**
 * The left slot is keyed on image, which becomes LeftElement.Image with shape and background. Here
 * shape defaults to RECTANGLE, unlike the CIRCLE default used by the value and vector wrappers
 * that take a shape.
 */
@Composable
fun ItemImageActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    image: Painter? = null,
    background: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    shape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        titleType = textType,),
    modifier = modifier,
    leftElement = image?.let { LeftElement.Image(it, shape, background) },
    rightElement = if (hasAction) RightElement.Action else null,
    enabled = enabled,
    onClick = onClick
)

/**
 * content is wrapped in a three-argument lambda that ignores all its arguments and just calls
 * content. This adapts a parameterless composable to the slot that LeftElement.Custom takes, with
 * imageSource passed alongside it. A null content gives no left element, and imageSource is then
 * dropped.
 */
@Composable
fun ItemCustomActionLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    content: @Composable (() -> Unit)? = null,
    imageSource: Painter? = null,
    hasAction: Boolean = true,
    enabled: Boolean = true,
    selected: Boolean = false,
    checked: Boolean = false,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        titleType = textType,),
    modifier = modifier,
    leftElement = content?.let { LeftElement.Custom({ _, _, _ -> it() }, imageSource) },
    rightElement = if (hasAction) RightElement.Action else null,
    enabled = enabled,
    onClick = onClick
)
