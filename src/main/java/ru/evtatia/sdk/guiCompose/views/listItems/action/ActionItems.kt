/*
 * Provides eight composables that each draw one row through ListItem, differing only in which
 * LeftElement they build. Each row's centre is ContentElement.Default, built from title,
 * contentType and loading. The left element exists only when its key argument (value, image or
 * leftContent) is non-null; otherwise ListItem receives null and the extra arguments for that
 * element are dropped. showAction picks between RightElement.Action and null, separatorBottom is
 * handed on as hasDivider, and onClick passes through unchanged, null included.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import androidx.compose.ui.graphics.painter.Painter as c_2

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

import androidx.compose.ui.graphics.Color as r

/**
 * Plain value on the left: value = "12" with a valueIcon gives LeftElement.Value("12", valueIcon),
 * while value = null discards valueIcon and leaves the row without a left element.
 */
@Composable
@Suppress("LongParameterList")
public fun ItemValueActionView(
    title: String,
    modifier: Modifier = Modifier,
    contentType: TextType = TextType.PRIMARY,
    value: String? = null,
    valueIcon: c_2? = null,
    showAction: Boolean = true,
    separatorTop: Boolean = true,
    separatorBottom: Boolean = false,
    loading: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // Only separatorBottom reaches ListItem, as hasDivider, so a row with the defaults gets
    // hasDivider = false.
    ListItem(
        contentElement = ContentElement.Default(title, contentType, loading),
        modifier = modifier,
        leftElement = value?.let { LeftElement.Value(value, valueIcon) },
        rightElement = if (showAction) RightElement.Action else null,
        hasDivider = separatorBottom,
        onClick = onClick,
    )
}

/**
 * Same row as ItemValueActionView, but value goes into LeftElement.ValueFade, which also takes
 * leftShapeType (CIRCLE unless given).
 */
@Composable
@Suppress("LongParameterList")
public fun ItemValueFadeActionView(
    title: String,
    modifier: Modifier = Modifier,
    contentType: TextType = TextType.PRIMARY,
    value: String? = null,
    valueIcon: c_2? = null,
    showAction: Boolean = true,
    separatorTop: Boolean = true,
    separatorBottom: Boolean = false,
    loading: Boolean = false,
    leftShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Argument order for ValueFade is value, shape, then icon, unlike LeftElement.Value, which
    // takes no shape.
    ListItem(
        contentElement = ContentElement.Default(title, contentType, loading),
        modifier = modifier,
        leftElement = value?.let { LeftElement.ValueFade(value, leftShapeType, valueIcon) },
        rightElement = if (showAction) RightElement.Action else null,
        hasDivider = separatorBottom,
        onClick = onClick,
    )
}

/**
 * Same as the fade variant, but builds LeftElement.ValuePrimary from the same value, leftShapeType
 * and valueIcon.
 */
@Composable
@Suppress("LongParameterList")
public fun ItemValuePrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    contentType: TextType = TextType.PRIMARY,
    value: String? = null,
    valueIcon: c_2? = null,
    showAction: Boolean = true,
    separatorTop: Boolean = true,
    separatorBottom: Boolean = false,
    loading: Boolean = false,
    leftShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(title, contentType, loading),
        modifier = modifier,
        leftElement = value?.let { LeftElement.ValuePrimary(value, leftShapeType, valueIcon) },
        rightElement = if (showAction) RightElement.Action else null,
        hasDivider = separatorBottom,
        onClick = onClick,
    )
}

/**
 * Image on the left; leftShapeType defaults to RECTANGLE here, while every other shaped variant in
 * this file defaults to CIRCLE.
 */
@Composable
@Suppress("LongParameterList")
public fun ItemImageActionView(
    title: String,
    modifier: Modifier = Modifier,
    contentType: TextType = TextType.PRIMARY,
    image: c_2? = null,
    placeholder: c_2? = null,
    showAction: Boolean = true,
    separatorTop: Boolean = true,
    separatorBottom: Boolean = false,
    loading: Boolean = false,
    leftShapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // placeholder reaches ListItem only inside LeftElement.Image, so with image = null a
    // placeholder alone shows nothing on the left.
    ListItem(
        contentElement = ContentElement.Default(title, contentType, loading),
        modifier = modifier,
        leftElement = image?.let { LeftElement.Image(image, leftShapeType, placeholder) },
        rightElement = if (showAction) RightElement.Action else null,
        hasDivider = separatorBottom,
        onClick = onClick,
    )
}

/**
 * Only variant with a vector argument; it goes with image, shape and placeholder into
 * LeftElement.Vector, and it is not checked for null, so image alone decides whether the element
 * is built.
 */
@Composable
@Suppress("LongParameterList")
public fun ItemVectorActionView(
    title: String,
    modifier: Modifier = Modifier,
    contentType: TextType = TextType.PRIMARY,
    image: c_2? = null,
    vector: r? = null,
    placeholder: c_2? = null,
    showAction: Boolean = true,
    separatorTop: Boolean = true,
    separatorBottom: Boolean = false,
    loading: Boolean = false,
    leftShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // If image is null, vector and placeholder are both discarded along with the left element.
    ListItem(
        contentElement = ContentElement.Default(title, contentType, loading),
        modifier = modifier,
        leftElement = image?.let { LeftElement.Vector(image, leftShapeType, vector, placeholder) },
        rightElement = if (showAction) RightElement.Action else null,
        hasDivider = separatorBottom,
        onClick = onClick,
    )
}

/**
 * Like ItemVectorActionView without the vector argument, building LeftElement.VectorFade from
 * image, leftShapeType and placeholder.
 */
@Composable
@Suppress("LongParameterList")
public fun ItemVectorFadeActionView(
    title: String,
    modifier: Modifier = Modifier,
    contentType: TextType = TextType.PRIMARY,
    image: c_2? = null,
    placeholder: c_2? = null,
    showAction: Boolean = true,
    separatorTop: Boolean = true,
    separatorBottom: Boolean = false,
    loading: Boolean = false,
    leftShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(title, contentType, loading),
        modifier = modifier,
        leftElement = image?.let { LeftElement.VectorFade(image, leftShapeType, placeholder) },
        rightElement = if (showAction) RightElement.Action else null,
        hasDivider = separatorBottom,
        onClick = onClick,
    )
}

/**
 * Same shape as the fade variant, building LeftElement.VectorPrimary instead.
 */
@Composable
@Suppress("LongParameterList")
public fun ItemVectorPrimaryActionView(
    title: String,
    modifier: Modifier = Modifier,
    contentType: TextType = TextType.PRIMARY,
    image: c_2? = null,
    placeholder: c_2? = null,
    showAction: Boolean = true,
    separatorTop: Boolean = true,
    separatorBottom: Boolean = false,
    loading: Boolean = false,
    leftShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Default(title, contentType, loading),
        modifier = modifier,
        leftElement = image?.let { LeftElement.VectorPrimary(image, leftShapeType, placeholder) },
        rightElement = if (showAction) RightElement.Action else null,
        hasDivider = separatorBottom,
        onClick = onClick,
    )
}

/**
 * Lets the caller supply its own left-side composable; leftIcon is attached only when leftContent
 * is non-null.
 */
@Composable
@Suppress("LongParameterList")
public fun ItemCustomActionView(
    title: String,
    modifier: Modifier = Modifier,
    contentType: TextType = TextType.PRIMARY,
    leftContent: (@Composable () -> Unit)? = null,
    leftIcon: c_2? = null,
    showAction: Boolean = true,
    separatorTop: Boolean = true,
    separatorBottom: Boolean = false,
    loading: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // LeftElement.Custom expects a three-argument composable, so leftContent is wrapped in a
    // lambda that ignores all three arguments and just calls it, which means the caller's content
    // cannot see what Custom passes in.
    ListItem(
        contentElement = ContentElement.Default(title, contentType, loading),
        modifier = modifier,
        leftElement = leftContent?.let { LeftElement.Custom({ _, _, _ -> it() }, leftIcon) },
        rightElement = if (showAction) RightElement.Action else null,
        hasDivider = separatorBottom,
        onClick = onClick,
    )
}
