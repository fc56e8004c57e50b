/*
 * Builds Large list rows: each composable here wraps title, subtitle, text type and multiline in
 * ContentElement.Large and passes it to ListItem along with modifier, enabled, selected and
 * onClick. The eight functions differ only in which LeftElement variant they put in the left slot.
 * The right slot is the same optional RightElement.Icon in all of them. Each slot element is
 * created only when its key parameter (custom, image, label, vector or rightIcon) is non-null;
 * otherwise null goes into that slot, so badges, tints and shapes do nothing on their own.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon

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
 * Строит Large-элемент с кастомным левым содержимым и необязательной иконкой справа.
 */
@Composable
fun ItemCustomIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    custom: (@Composable () -> Unit)? = null,
    customIcon: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightBadge: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // The left slot is built only from a non-null custom, so customIcon alone yields null.
    // LeftElement.Custom takes a three-argument composable, so the caller's no-argument lambda is
    // wrapped and the three values it receives are discarded.
    ListItem(
        ContentElement.Large(title, subtitle, type, multiline),
        modifier,
        custom?.let { LeftElement.Custom({ _, _, _ -> it() }, customIcon) },
        rightIcon?.let {
            // rightIconTint and rightBadge reach the row only through this element, so both are
            // dropped when rightIcon is null; the tint defaults to Color.Unspecified.
            RightElement.Icon(it, rightIconTint, rightBadge)
        },
        enabled,
        selected,
        onClick = onClick
    )
}

/**
 * Large row with a LeftElement.Image on the left; its shape defaults to RECTANGLE, while the other
 * functions here that take a shape default to CIRCLE.
 */
@Composable
fun ItemImageIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    image: Painter? = null,
    imageBadge: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightBadge: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    imageShape: IconShapeType = IconShapeType.RECTANGLE,
    onClick: (() -> Unit)? = null
) {
    // image decides whether the left slot exists; with image null, imageBadge and imageShape are
    // not used.
    ListItem(
        ContentElement.Large(title, subtitle, type, multiline),
        modifier,
        image?.let { LeftElement.Image(it, imageShape, imageBadge) },
        rightIcon?.let {
            // Same right-slot rule as every function here: the element is built only when
            // rightIcon is non-null.
            RightElement.Icon(it, rightIconTint, rightBadge)
        },
        enabled,
        selected,
        onClick = onClick
    )
}

/**
 * Large row whose left slot is LeftElement.ValueFade, keyed on the label text; image is only an
 * extra argument to that element, not the slot's key.
 */
@Composable
fun ItemValueFadeIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    label: String? = null,
    image: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightBadge: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // Example: label = "12" with image = null gives LeftElement.ValueFade("12", CIRCLE, null),
    // while label = null gives no left element even if image is set.
    ListItem(
        ContentElement.Large(title, subtitle, type, multiline),
        modifier,
        label?.let { LeftElement.ValueFade(it, shape, image) },
        rightIcon?.let {
            RightElement.Icon(
                it,
                rightIconTint,
                rightBadge
            )
        },
        enabled,
        selected,
        onClick = onClick
    )
}

/**
 * Large row with LeftElement.Value, the only value variant without a shape parameter; it receives
 * just label and valueIcon.
 */
@Composable
fun ItemValueIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    label: String? = null,
    valueIcon: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightBadge: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    onClick: (() -> Unit)? = null
) {
    // valueIcon is ignored whenever label is null.
    ListItem(
        ContentElement.Large(title, subtitle, type, multiline),
        modifier,
        label?.let { LeftElement.Value(it, valueIcon) },
        rightIcon?.let {
            RightElement.Icon(
                it,
                rightIconTint,
                rightBadge
            )
        },
        enabled,
        selected,
        onClick = onClick
    )
}

/**
 * Large row with LeftElement.ValuePrimary; its parameters and argument order (label, shape, image)
 * match ItemValueFadeIconLargeView, and only the element type differs.
 */
@Composable
fun ItemValuePrimaryIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    label: String? = null,
    image: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightBadge: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // As in the fade variant, label alone decides whether any left element exists.
    ListItem(
        ContentElement.Large(title, subtitle, type, multiline),
        modifier,
        label?.let { LeftElement.ValuePrimary(it, shape, image) },
        rightIcon?.let {
            RightElement.Icon(
                it,
                rightIconTint,
                rightBadge
            )
        },
        enabled,
        selected,
        onClick = onClick
    )
}

/**
 * Large row with LeftElement.VectorFade, keyed on vector, with a shape and an optional badge.
 */
@Composable
fun ItemVectorFadeIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    vector: Painter? = null,
    vectorBadge: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightBadge: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // vectorBadge is shown through this element only when vector is non-null.
    ListItem(
        ContentElement.Large(title, subtitle, type, multiline),
        modifier,
        vector?.let { LeftElement.VectorFade(it, shape, vectorBadge) },
        rightIcon?.let {
            RightElement.Icon(
                it,
                rightIconTint,
                rightBadge
            )
        },
        enabled,
        selected,
        onClick = onClick
    )
}

/**
 * Large row with LeftElement.Vector, the only vector variant with a tint; vectorTint is nullable
 * and passed through as is, null included.
 */
@Composable
fun ItemVectorIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    vector: Painter? = null,
    vectorTint: Color? = null,
    vectorBadge: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightBadge: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // The argument order here is vector, shape, tint, badge, which differs from the three-argument
    // VectorFade and VectorPrimary calls.
    ListItem(
        ContentElement.Large(title, subtitle, type, multiline),
        modifier,
        vector?.let { LeftElement.Vector(it, shape, vectorTint, vectorBadge) },
        rightIcon?.let {
            RightElement.Icon(
                it,
                rightIconTint,
                rightBadge
            )
        },
        enabled,
        selected,
        onClick = onClick
    )
}

/**
 * Large row with LeftElement.VectorPrimary; it has the same parameters as
 * ItemVectorFadeIconLargeView, and only the element type differs.
 */
@Composable
fun ItemVectorPrimaryIconLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    type: TextType = TextType.PRIMARY,
    vector: Painter? = null,
    vectorBadge: Painter? = null,
    rightIcon: Painter? = null,
    rightIconTint: Color = Color.Unspecified,
    rightBadge: Painter? = null,
    enabled: Boolean = true,
    selected: Boolean = false,
    multiline: Boolean = false,
    shape: IconShapeType = IconShapeType.CIRCLE,
    onClick: (() -> Unit)? = null
) {
    // onClick is passed by name, so any ListItem parameters between selected and onClick keep
    // their defaults.
    ListItem(
        ContentElement.Large(title, subtitle, type, multiline),
        modifier,
        vector?.let { LeftElement.VectorPrimary(it, shape, vectorBadge) },
        rightIcon?.let {
            // Built only when rightIcon is non-null; otherwise rightIconTint and rightBadge go
            // unused.
            RightElement.Icon(
                it,
                rightIconTint,
                rightBadge
            )
        },
        enabled,
        selected,
        onClick = onClick
    )
}
