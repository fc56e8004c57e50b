/*
 * Draws a rounded card with a title at the top left and one or more icons at the bottom right.
 * BoxIconView and BoxIconLargeView each build an icon lambda and hand it to BoxIconMain.
 * BoxIconMain sizes, clips, colours and optionally makes the box clickable, then draws the title
 * and calls the lambda in its BoxScope. BoxIcon picks how each painter is drawn from
 * isVectorPainter and the style.
 */
package ru.evtatia.sdk.guiCompose.views.box

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryInverseView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView

@Composable
fun BoxIconView(
    title: String,
    modifier: Modifier = Modifier,
    style: BoxIconViewStyle = BoxIconViewStyle.Tint,
    painter: Painter? = null,
    isVectorPainter: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    // A null painter makes the icon lambda draw nothing, leaving only the title on the
    // standard-width card.
    BoxIconMain(title, modifier, isLarge = false, style = style, onClick = onClick, icon = {
        painter?.let {
            BoxIcon(it, isVectorPainter, style, Modifier.align(Alignment.BottomEnd))
        }
    })
}

@Composable
fun BoxIconLargeView(
    title: String,
    modifier: Modifier = Modifier,
    style: BoxIconViewStyle = BoxIconViewStyle.Tint,
    painters: List<Painter> = emptyList(),
    isVectorPainters: Boolean = true,
    onClick: (() -> Unit)? = null
) {
    BoxIconMain(title, modifier, isLarge = true, style = style, onClick = onClick, icon = {
        painters.forEachIndexed { index, painter ->
            // each next icon is shifted to the left by its index
            val padding = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = YooTheme.dimens.space2XL * index)
            BoxIcon(painter, isVectorPainters, style, padding)
        }
    })
}

@Composable
private fun BoxIconMain(
    title: String,
    modifier: Modifier = Modifier,
    isLarge: Boolean = false,
    style: BoxIconViewStyle = BoxIconViewStyle.Tint,
    onClick: (() -> Unit)? = null,
    icon: @Composable BoxScope.() -> Unit
) {
    // The ripple type is flipped relative to the card style: Inverse gets RippleType.Default and
    // Tint gets RippleType.Inverse.
    RippleTheme(if (style == BoxIconViewStyle.Inverse) RippleType.Default else RippleType.Inverse) {
        // Clip comes before background and clickable, so both the fill and the ripple stay inside
        // the rounded corners. Padding is applied last, so it insets only the content and not the
        // clickable area.
        Box(
            modifier = modifier
                .size(
                    if (isLarge) YooTheme.dimens.boxIconLargeViewWidth
                    else YooTheme.dimens.boxIconViewWidth,
                    YooTheme.dimens.boxIconViewHeight
                )
                .clip(RoundedCornerShape(YooTheme.dimens.radiusBox))
                .background(style.backgroundColor)
                .then(
                    if (onClick == null) Modifier
                    else Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = onClick,
                    )
                )
                .padding(YooTheme.dimens.boxIconViewPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The title is capped at two lines with an ellipsis. Icons are drawn after it, so they
            // paint over the text if the two overlap.
            Text(
                text = title, modifier = Modifier, color = style.textColor,
                overflow = TextOverflow.Ellipsis, maxLines = 2,
                style = YooTheme.typography.caption1Medium
            )

            icon()
        }
    }
}

@Composable
private fun BoxIcon(
    painter: Painter,
    isVectorPainter: Boolean,
    style: BoxIconViewStyle,
    modifier: Modifier = Modifier
) {
    // Non-vector painters become circular images with no tint. Vector painters use the
    // inverse-primary view on Tint cards and the primary view on Inverse cards, pairing with the
    // text colours chosen in BoxIconViewStyle.
    if (!isVectorPainter) {
        IconImageView(painter, modifier, shapeType = IconShapeType.CIRCLE)
    } else if (style == BoxIconViewStyle.Tint) {
        IconVectorPrimaryInverseView(painter, modifier)
    } else if (style == BoxIconViewStyle.Inverse) {
        IconVectorPrimaryView(painter, modifier)
    }
}
