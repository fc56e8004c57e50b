/*
 * Renders a family of large list rows through the shared ListItem composable; the variants differ
 * only in which left element they build. Every variant wraps title, subtitle and titleColorType in
 * ContentElement.Large and passes modifier, isEnabled and clickListener straight through. Each
 * also builds the same optional RightElement.Detail from labelDetail and detailValue. The left
 * element is created only when the variant's chosen left input is non-null, so null leaves the row
 * without a left element. Nothing is remembered between calls: each call maps its parameters
 * directly into ListItem's element types.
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
 * Hosts caller-supplied composable content on the left: the lambda handed to LeftElement.Custom
 * discards its three parameters and just invokes customLeftContent, with customElementLeftSize
 * passed as the second argument. A right element appears only when labelDetail is non-null. For
 * example, labelDetail "Fee" with detailValue null still yields Detail("Fee", null), but
 * labelDetail null with detailValue "5" shows nothing on the right, so detailValue is never shown
 * by itself.
 */
@Composable
public fun ItemCustomDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleColorType: TextType = TextType.PRIMARY,
    labelDetail: String? = null,
    detailValue: String? = null,
    customLeftContent: (@Composable (() -> Unit))? = null,
    customElementLeftSize: Painter? = null,
    isEnabled: Boolean = true,
    showChevron: Boolean = false,
    isChecked: Boolean = false,
    clickListener: (() -> Unit)? = null
) = ListItem(
    contentElement = ContentElement.Large(
        title = title,
        subtitle = subtitle,
        titleType = titleColorType,),
    modifier = modifier,
    leftElement = customLeftContent?.let { LeftElement.Custom({ _, _, _ -> it() }, customElementLeftSize) },
    rightElement = labelDetail?.let { RightElement.Detail(labelDetail, detailValue) },
    enabled = isEnabled,
    onClick = clickListener,
)

/**
 * Passes iconContent, shapeType and marker to LeftElement.Image; this is the only variant here
 * whose shape defaults to RECTANGLE rather than CIRCLE.
 */
@Composable
public fun ItemImageDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleColorType: TextType = TextType.PRIMARY,
    labelDetail: String? = null,
    detailValue: String? = null,
    iconContent: Painter? = null,
    marker: Painter? = null,
    isEnabled: Boolean = true,
    showChevron: Boolean = false,
    isChecked: Boolean = false,
    shapeType: IconShapeType = IconShapeType.RECTANGLE,
    clickListener: (() -> Unit)? = null
) {
    // When iconContent is null, marker and shapeType are dropped too, because they reach ListItem
    // only through the Image element.
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            titleType = titleColorType,),
        modifier = modifier,
        leftElement = iconContent?.let { LeftElement.Image(iconContent, shapeType, marker) },
        rightElement = labelDetail?.let { RightElement.Detail(labelDetail, detailValue) },
        enabled = isEnabled,
        onClick = clickListener,
    )
}

/**
 * Puts the string leftContent on the left as LeftElement.Value with an optional marker painter;
 * unlike the Fade and Primary value rows, it takes no shapeType.
 */
@Composable
public fun ItemValueDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleColorType: TextType = TextType.PRIMARY,
    labelDetail: String? = null,
    detailValue: String? = null,
    leftContent: String? = null,
    marker: Painter? = null,
    isEnabled: Boolean = true,
    showChevron: Boolean = false,
    isChecked: Boolean = false,
    clickListener: (() -> Unit)? = null
) {
    // A null leftContent means no left element, so marker has no effect on its own.
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            titleType = titleColorType,),
        modifier = modifier,
        leftElement = leftContent?.let { LeftElement.Value(leftContent, marker) },
        rightElement = labelDetail?.let { RightElement.Detail(labelDetail, detailValue) },
        enabled = isEnabled,
        onClick = clickListener,
    )
}

/**
 * Builds LeftElement.ValueFade from leftContent, shapeType (CIRCLE by default) and marker, in that
 * positional order.
 */
@Composable
public fun ItemValueFadeDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleColorType: TextType = TextType.PRIMARY,
    labelDetail: String? = null,
    detailValue: String? = null,
    leftContent: String? = null,
    marker: Painter? = null,
    isEnabled: Boolean = true,
    showChevron: Boolean = false,
    isChecked: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    clickListener: (() -> Unit)? = null
) {
    // The left element depends only on leftContent being non-null; an empty string still creates a
    // ValueFade element.
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            titleType = titleColorType,),
        modifier = modifier,
        leftElement = leftContent?.let { LeftElement.ValueFade(leftContent, shapeType, marker) },
        rightElement = labelDetail?.let { RightElement.Detail(labelDetail, detailValue) },
        enabled = isEnabled,
        onClick = clickListener,
    )
}

/**
 * Maps its parameters exactly as ItemValueFadeDetailLargeView does, into LeftElement.ValueFade
 * with the same CIRCLE default, so both produce the same ListItem arguments for the same inputs.
 */
@Composable
public fun ItemValuePrimaryDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleColorType: TextType = TextType.PRIMARY,
    labelDetail: String? = null,
    detailValue: String? = null,
    leftContent: String? = null,
    marker: Painter? = null,
    isEnabled: Boolean = true,
    showChevron: Boolean = false,
    isChecked: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    clickListener: (() -> Unit)? = null
) {
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            titleType = titleColorType,),
        modifier = modifier,
        leftElement = leftContent?.let { LeftElement.ValueFade(leftContent, shapeType, marker) },
        rightElement = labelDetail?.let { RightElement.Detail(labelDetail, detailValue) },
        enabled = isEnabled,
        onClick = clickListener,
    )
}

/**
 * Passes leftContent, shapeType, vectorColor and vectorMarker positionally to LeftElement.Vector;
 * a null vectorColor is forwarded as null rather than replaced here, so handling that case is left
 * to Vector.
 */
@Composable
public fun ItemVectorDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleColorType: TextType = TextType.PRIMARY,
    labelDetail: String? = null,
    detailValue: String? = null,
    leftContent: Painter? = null,
    vectorColor: Color? = null,
    vectorMarker: Painter? = null,
    isEnabled: Boolean = true,
    showChevron: Boolean = false,
    isChecked: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    clickListener: (() -> Unit)? = null
) {
    // Reordering the Vector arguments would silently swap meaning, since they are positional.
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            titleType = titleColorType,),
        modifier = modifier,
        leftElement = leftContent?.let { LeftElement.Vector(leftContent, shapeType, vectorColor, vectorMarker) },
        rightElement = labelDetail?.let { RightElement.Detail(labelDetail, detailValue) },
        enabled = isEnabled,
        onClick = clickListener,
    )
}

/**
 * Builds LeftElement.Vector from leftFadeContentDescriptionView but leaves out the argument that
 * ItemVectorDetailLargeView fills with vectorColor, so Vector's own default for it always applies.
 */
@Composable
public fun ItemVectorFadeDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleColorType: TextType = TextType.PRIMARY,
    labelDetail: String? = null,
    detailValue: String? = null,
    leftFadeContentDescriptionView: Painter? = null,
    vectorMarker: Painter? = null,
    isEnabled: Boolean = true,
    shouldShowArrow: Boolean = false,
    isChecked: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    clickListener: (() -> Unit)? = null
) {
    // badgePainter must be named because the preceding positional slot is skipped; the painter
    // lands in badgePainter only when leftFadeContentDescriptionView is non-null.
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            titleType = titleColorType,),
        modifier = modifier,
        leftElement = leftFadeContentDescriptionView?.let { LeftElement.Vector(leftFadeContentDescriptionView, shapeType, badgePainter = vectorMarker) },
        rightElement = labelDetail?.let { RightElement.Detail(labelDetail, detailValue) },
        enabled = isEnabled,
        onClick = clickListener,
    )
}

/**
 * Uses LeftElement.VectorPrimary with the painter, shapeType and vectorMarker; this variant
 * accepts no color parameter.
 */
@Composable
public fun ItemVectorPrimaryDetailLargeView(
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    titleColorType: TextType = TextType.PRIMARY,
    labelDetail: String? = null,
    detailValue: String? = null,
    leftContentDescriptionView: Painter? = null,
    vectorMarker: Painter? = null,
    isEnabled: Boolean = true,
    showChevron: Boolean = false,
    isChecked: Boolean = false,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    clickListener: (() -> Unit)? = null
) {
    // As in the other variants, the right Detail element depends only on labelDetail, never on
    // detailValue alone.
    ListItem(
        contentElement = ContentElement.Large(
            title = title,
            subtitle = subtitle,
            titleType = titleColorType,),
        modifier = modifier,
        leftElement = leftContentDescriptionView?.let { LeftElement.VectorPrimary(leftContentDescriptionView, shapeType, vectorMarker) },
        rightElement = labelDetail?.let { RightElement.Detail(labelDetail, detailValue) },
        enabled = isEnabled,
        onClick = clickListener,
    )
}
