/*
 * Draws one list row in Jetpack Compose: an optional left element with an optional round badge, a
 * main content element, an optional right element and an optional divider. The overload that takes
 * a ListItemContent forwards to the parameter overload with isInverse false and radius null, and
 * gives no right-element click handler. The main ListItem builds the clickable, themed outer Row
 * and hands the middle area to Content. Content measures its own width and limits the right
 * element to half of it. It then picks one of three layouts: LargeDetailContent, LargeTextContent,
 * or the plain content followed by the right element.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * ListItem compose function
 * @param modifier modifier
 * @param content content of ListItem
 */
@Composable
fun ListItem(content: ListItemContent, modifier: Modifier = Modifier) = ListItem(
    contentElement = content.contentElement,
    modifier = modifier,
    leftElement = content.leftElement,
    rightElement = content.rightElement,
    enabled = content.enabled,
    hasDivider = content.hasDivider,
    isInverse = false,
    radius = null,
    onClick = content.onClick,
)

/**
 * ListItem compose function
 * @param modifier modifier
 * @param contentElement content element
 * @param leftElement left element
 * @param rightElement right element
 * @param enabled enable or disable listItem
 * @param hasDivider show divider line
 * @param isInverse is background inverse
 * @param radius corner radius of the inverse background
 * @param onClick click handler on listItem
 * @param onRightElementClick click handler on right element
 */
@Composable
fun ListItem(
    contentElement: ContentElement,
    modifier: Modifier = Modifier,
    leftElement: LeftElement? = null,
    rightElement: RightElement? = null,
    enabled: Boolean = true,
    hasDivider: Boolean = false,
    isInverse: Boolean = false,
    radius: Dp? = null,
    onClick: (() -> Unit)? = null,
    onRightElementClick: (() -> Unit)? = null
) {
    // isLarge picks the row height and the vertical paddings used below. Large content gets
    // listItemLargeSize and spaceM; any other content gets listItemDefaultSize and spaceXS.
    val isLarge = contentElement is ContentElement.Large
    val backgroundColor = if (isInverse) YooTheme.colors.backgroundInverse else Color.Transparent
    // radius only matters when isInverse is true, and a null radius falls back to radiusM. A
    // non-inverse row uses RectangleShape on a transparent background, so any radius passed is
    // ignored.
    val backgroundShape = if (isInverse) RoundedCornerShape(radius ?: YooTheme.dimens.radiusM) else RectangleShape
    RippleTheme(RippleType.Colored) {
        // clickable comes before background and padding, so the click and ripple area covers the
        // whole row, including the start padding. Click handling is switched on only when the row
        // is enabled and onClick is not null, so a row without a handler is not clickable. The
        // remembered interaction source keeps its state across recompositions.
        Row(
            modifier = modifier
                .testTag(tag = "ListItem.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = enabled && onClick != null,
                    onClick = { onClick?.invoke() }
                )
                .background(backgroundColor, backgroundShape)
                .padding(start = YooTheme.dimens.spaceM)
                .height(if (isLarge) YooTheme.dimens.listItemLargeSize else YooTheme.dimens.listItemDefaultSize),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (leftElement != null) {
                // The left box is aligned to the top instead of centered. In a large row it sits
                // spaceM below the top; in a default row it sits spaceXS below the top.
                Box(
                    modifier = Modifier
                        .padding(
                            end = YooTheme.dimens.spaceM,
                            top = if (isLarge) YooTheme.dimens.spaceM else YooTheme.dimens.spaceXS,
                            bottom = if (isLarge) YooTheme.dimens.spaceM else YooTheme.dimens.spaceXS
                        )
                        .align(Alignment.Top)
                ) {
                    View(leftElement, enabled, isInverse)
                    // The badge is drawn after the left element in the same Box, so it lies over
                    // the element's bottom-end corner. It is clipped to a circle and cropped to
                    // fill avatarBadgeSize.
                    leftElement.badgePainter?.let {
                        Image(
                            painter = it,
                            contentDescription = null,
                            modifier = Modifier
                                .clip(CircleShape)
                                .size(YooTheme.dimens.avatarBadgeSize)
                                .align(Alignment.BottomEnd),
                            contentScale = ContentScale.Crop
                        )
                    }
                }
            }
            // Inside the Row, fillMaxWidth takes the width left over after the left box. The box
            // has the same height as the row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (isLarge) YooTheme.dimens.listItemLargeSize else YooTheme.dimens.listItemDefaultSize)
            ) {
                Content(
                    element = contentElement,
                    rightElement = rightElement,
                    enabled = enabled,
                    isInverse = isInverse,
                    onRightElementClick = onRightElementClick
                )
                // The divider shares this Box with the content, so it starts after the left
                // element instead of at the row's edge.
                if (hasDivider) ListItemDivider()
            }
        }
    }
}

@Composable
private fun BoxScope.Content(
    element: ContentElement,
    rightElement: RightElement? = null,
    enabled: Boolean,
    isInverse: Boolean = false,
    onRightElementClick: (() -> Unit)? = null,
) {
    val isLarge = element is ContentElement.Large
    // Float.MAX_VALUE means the first pass puts no real cap on the right element. After layout,
    // onGloballyPositioned stores half the measured width in dp, and the state change triggers a
    // recomposition with the real cap. For example, 720 px at density 2 gives 720 * 0.5 / 2 = 180,
    // so widthIn(max = 180.dp).
    var elementsSize by remember { mutableFloatStateOf(Float.MAX_VALUE) }
    // The raw density factor turns the measured pixel width into dp by hand in the callback above.
    val density = LocalDensity.current.density

    Row(
        modifier = Modifier
            .padding(
                top = if (isLarge) YooTheme.dimens.spaceM else 0.dp,
                end = YooTheme.dimens.spaceM,
                bottom = if (isLarge) YooTheme.dimens.spaceM else 0.dp
            )
            .fillMaxWidth()
            // right element may take at most half of the row width
            .onGloballyPositioned { coordinates -> elementsSize = (coordinates.size.width * 0.5f / density) }
            .align(Alignment.Center),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The branches are checked in order: Large with Detail, then Large with Bonus, Tag or
        // Link. Everything else goes to the last branch: non-Large content, a missing right
        // element, or a Large with any other right type.
        when {
            // The cast to Large cannot fail here, because isLarge already checked the type. The
            // same holds in the next branch.
            isLarge && rightElement is RightElement.Detail -> LargeDetailContent(
                large = element as ContentElement.Large,
                detail = rightElement,
                modifier = Modifier
                    .widthIn(max = elementsSize.dp)
                    .padding(start = YooTheme.dimens.spaceXS),
                enabled = enabled,
                isInverse = isInverse,
                onRightElementClick = onRightElementClick
            )
            isLarge && (rightElement is RightElement.Bonus ||
                rightElement is RightElement.Tag ||
                rightElement is RightElement.Link) -> LargeTextContent(
                large = element as ContentElement.Large,
                element = rightElement,
                modifier = Modifier
                    .widthIn(max = elementsSize.dp)
                    .padding(start = YooTheme.dimens.spaceXS),
                enabled = enabled,
                isInverse = isInverse,
                onRightElementClick = onRightElementClick
            )
            else -> {
                // weight(1f) gives the content all the space the right element does not use. When
                // disabled, the content is dimmed to 0.3 alpha instead of being greyed in another
                // way.
                View(
                    element,
                    Modifier
                        .weight(1f)
                        .alpha(if (enabled) 1f else .3f)
                )
                if (rightElement != null) {
                    // The right element is clickable only if a handler exists, the row is enabled
                    // and, for a Tag, the tag's own enabled flag is true. After the !is Tag check,
                    // Kotlin smart-casts to read that flag. The click shows no ripple because
                    // indication is null.
                    val baseModifier = if (onRightElementClick != null && enabled &&
                        (rightElement !is RightElement.Tag || rightElement.enabled)
                    ) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            onClick = { onRightElementClick.invoke() }
                        )
                    } else {
                        Modifier
                    }
                    // Click comes first, then the half-width cap, then the start gap. Top
                    // alignment keeps the right element level with the first line of the content.
                    val modifier = baseModifier
                        .widthIn(max = elementsSize.dp)
                        .padding(start = YooTheme.dimens.spaceXS)
                        .align(Alignment.Top)
                        .testTag(tag = "ListItem.rightElement")
                    // The right element gets the enabled flag to style itself, while the alpha
                    // above dims only the content.
                    View(rightElement, modifier, enabled)
                }
            }
        }
    }
}

/**
 * Puts the title beside the detail value in the first line and the subtitle beside the optional
 * subvalue in the second. The whole column is dimmed by a single alpha.
 */
@Composable
private fun RowScope.LargeDetailContent(
    large: ContentElement.Large,
    detail: RightElement.Detail,
    modifier: Modifier,
    enabled: Boolean,
    isInverse: Boolean = false,
    onRightElementClick: (() -> Unit)? = null,
) {
    val alpha = if (enabled) 1f else .3f
    // When not inverse, null is passed as the color, so the text composables pick their own
    // colors.
    val textColor = if (isInverse) YooTheme.colors.textInverse else null
    // There is no Tag check here, because the right element is always a Detail. detailModifier,
    // with its cap, padding and optional click, is shared by both the value and the subvalue.
    val detailModifier = if (onRightElementClick != null && enabled) {
        modifier.clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            onClick = { onRightElementClick() }
        )
    } else {
        modifier
    }
    Column(
        modifier = Modifier
            .weight(1f)
            .alpha(alpha),
        verticalArrangement = Arrangement.spacedBy(YooTheme.dimens.space3XS),
        horizontalAlignment = Alignment.Start
    ) {
        Row {
            ListItemTitleText(
                text = large.title,
                modifier = Modifier.weight(1f),
                textType = large.titleType,
                singleLine = true,
                htmlTextEnabled = large.htmlTextEnabled,
                color = textColor
            )
            // The value text has no weight, so it keeps its measured width up to the half-width
            // cap. The title, which has weight, takes the rest of the line.
            ListItemTitleText(
                text = detail.value,
                modifier = detailModifier,
                htmlTextEnabled = large.htmlTextEnabled,
                color = textColor
            )
        }
        Row {
            ListItemSubtitleText(
                text = large.subtitle, modifier = Modifier.weight(1f),
                singleLine = true,
                htmlTextEnabled = large.htmlTextEnabled,
                color = textColor
            )
            // Only the subvalue carries the rightElement test tag, so no node has that tag when
            // subvalue is null.
            detail.subvalue?.let {
                ListItemSubtitleText(
                    text = detail.subvalue,
                    modifier = detailModifier.testTag(tag = "ListItem.rightElement"),
                    htmlTextEnabled = large.htmlTextEnabled,
                    color = textColor
                )
            }
        }
    }
}

/**
 * Puts the title and the Bonus, Tag or Link element on one line, with the subtitle alone on the
 * full-width line below.
 */
@Composable
private fun RowScope.LargeTextContent(
    large: ContentElement.Large,
    element: RightElement?,
    modifier: Modifier,
    enabled: Boolean,
    isInverse: Boolean = false,
    onRightElementClick: (() -> Unit)? = null,
) {
    val alpha = if (enabled) 1f else .3f
    Column(
        modifier =
        Modifier
            .weight(1f)
            .alpha(alpha),
        verticalArrangement = Arrangement.spacedBy(YooTheme.dimens.space3XS),
        horizontalAlignment = Alignment.Start
    ) {
        val textColor = if (isInverse) YooTheme.colors.textInverse else null
        Row {
            ListItemTitleText(
                text = large.title,
                modifier = Modifier.weight(1f),
                textType = large.titleType,
                singleLine = true,
                htmlTextEnabled = large.htmlTextEnabled,
                color = textColor
            )
            element?.let {
                // This uses the same clickability rule as the plain layout in Content. A disabled
                // Tag gets no click even when the row is enabled.
                val baseModifier = if (onRightElementClick != null && enabled &&
                    (element !is RightElement.Tag || element.enabled)
                ) {
                    Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onRightElementClick() }
                    )
                } else {
                    Modifier
                }
                // The caller's modifier, carrying the half-width cap and the start padding, comes
                // before the click modifier. The test tag goes last.
                View(
                    element,
                    modifier.then(baseModifier).testTag(tag = "ListItem.rightElement"),
                    enabled
                )
            }
        }
        // The subtitle sits below the title line instead of beside the right element, so it can
        // use the full width of the column.
        ListItemSubtitleText(
            text = large.subtitle,
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            htmlTextEnabled = large.htmlTextEnabled,
            color = textColor
        )
    }
}
