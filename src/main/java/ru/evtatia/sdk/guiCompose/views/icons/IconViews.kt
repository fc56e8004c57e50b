/*
 * Renders small fixed-size icon badges in YooTheme colours. The public views pick colours from the
 * `highlighted` flag and, for `IconVectorView`, the `withBackground` flag. They pass those colours
 * to private `VectorElement` or `ValueElement`, which draw a painter or a one-line text centred in
 * a shaped, filled `Box`. `IconImageView` and `CardView` show a full-colour image instead and mark
 * the disabled state by lowering opacity rather than swapping colours.
 */
package ru.evtatia.sdk.guiCompose.views.icons

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Opacity for non-highlighted images, used only by `IconImageView` and `CardElement`; with it an
 * image is drawn at 30% opacity instead of 100%.
 */
private val disabledAlpha = 0.3f

/**
 * Predefined icon views
 */
@Composable
public fun IconVectorView(
    painter: Painter,
    modifier: Modifier = Modifier,
    tint: Color = YooTheme.colors.theme.icon.symbolDefault,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
    withBackground: Boolean = false,
) {
    // `highlighted` and `withBackground` are independent, so a non-highlighted icon with a
    // background gets the `disable` tint over the `actionRipple` fill.
    VectorElement(
        painter = painter,
        tint = if (highlighted) {
            tint
        } else {
            YooTheme.colors.type.disable
        },
        background = if (withBackground) {
            YooTheme.colors.background.actionRipple
        } else {
            Color.Transparent
        },
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * A highlighted icon gets an inverse symbol on a `surfaceTint` fill; a non-highlighted one falls
 * back to the same `disable` and `actionRipple` pair that `IconVectorView` uses with a background.
 */
@Composable
public fun IconVectorPrimaryView(
    painter: Painter,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
) {
    VectorElement(
        painter = painter,
        tint = if (highlighted) {
            YooTheme.colors.theme.icon.symbolInverse
        } else {
            YooTheme.colors.type.disable
        },
        background = if (highlighted) {
            YooTheme.colors.theme.icon.surfaceTint
        } else {
            YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * The fill stays transparent in both states; a non-highlighted icon is tinted with the
 * `actionRippleInverse` background token rather than `type.disable`.
 */
@Composable
public fun IconVectorInverseView(
    painter: Painter,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
) {
    VectorElement(
        painter = painter,
        tint = if (highlighted) {
            YooTheme.colors.theme.icon.symbolInverse
        } else {
            YooTheme.colors.background.actionRippleInverse
        },
        background = Color.Transparent,
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * The fill is `actionRippleInverse` in both states, so when not highlighted the tint and the fill
 * come from the same token.
 */
@Composable
public fun IconVectorFadeInverseView(
    painter: Painter,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
) {
    VectorElement(
        painter = painter,
        tint = if (highlighted) {
            YooTheme.colors.theme.icon.symbolInverse
        } else {
            YooTheme.colors.background.actionRippleInverse
        },
        background = YooTheme.colors.background.actionRippleInverse,
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * A highlighted icon draws `symbolTint` on the `card` colour; when not highlighted both the tint
 * and the fill become `actionRippleInverse`.
 */
@Composable
public fun IconVectorPrimaryInverseView(
    painter: Painter,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
) {
    VectorElement(
        painter = painter,
        tint = if (highlighted) {
            YooTheme.colors.theme.icon.symbolTint
        } else {
            YooTheme.colors.background.actionRippleInverse
        },
        background = if (highlighted) {
            YooTheme.colors.background.card
        } else {
            YooTheme.colors.background.actionRippleInverse
        },
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * The tint comes from the background palette's `alert` colour and is set on a `ghostAlert` fill;
 * non-highlighted icons use the shared `disable` and `actionRipple` pair.
 */
@Composable
public fun IconVectorAlertFadeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
) {
    VectorElement(
        painter = painter,
        tint = if (highlighted) {
            YooTheme.colors.background.alert
        } else {
            YooTheme.colors.type.disable
        },
        background = if (highlighted) {
            YooTheme.colors.background.ghostAlert
        } else {
            YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * Uses the same colour pairs as `IconValueFadeView`, so a vector and a text badge in this style
 * match.
 */
@Composable
public fun IconVectorFadeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
) {
    VectorElement(
        painter = painter,
        tint = if (highlighted) {
            YooTheme.colors.theme.icon.symbolTint
        } else {
            YooTheme.colors.type.disable
        },
        background = if (highlighted) {
            YooTheme.colors.theme.icon.surfaceGhost
        } else {
            YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * Takes no `shapeType` and always passes `CIRCLE` with a transparent fill, so the shape has no
 * visible effect here.
 */
@Composable
public fun IconValueView(
    text: String,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
) {
    ValueElement(
        text = text,
        tint = if (highlighted) {
            YooTheme.colors.theme.icon.symbolDefault
        } else {
            YooTheme.colors.type.disable
        },
        background = Color.Transparent,
        shapeType = IconShapeType.CIRCLE,
        modifier = modifier
    )
}

/**
 * Text counterpart of `IconVectorPrimaryView`, with the same colours in both states.
 */
@Composable
public fun IconValuePrimaryView(
    text: String,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
) {
    ValueElement(
        text = text,
        tint = if (highlighted) {
            YooTheme.colors.theme.icon.symbolInverse
        } else {
            YooTheme.colors.type.disable
        },
        background = if (highlighted) {
            YooTheme.colors.theme.icon.surfaceTint
        } else {
            YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier = modifier
    )
}

@Composable
public fun IconValueFadeView(
    text: String,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
) {
    ValueElement(
        text = text,
        tint = if (highlighted) {
            YooTheme.colors.theme.icon.symbolTint
        } else {
            YooTheme.colors.type.disable
        },
        background = if (highlighted) {
            YooTheme.colors.theme.icon.surfaceGhost
        } else {
            YooTheme.colors.background.actionRipple
        },
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * Transparent fill, with `symbolFade` as the tint for a highlighted icon.
 */
@Composable
public fun IconFadeVectorView(
    painter: Painter,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.CIRCLE,
) {
    VectorElement(
        painter = painter,
        tint = if (highlighted) {
            YooTheme.colors.theme.icon.symbolFade
        } else {
            YooTheme.colors.type.disable
        },
        background = Color.Transparent,
        shapeType = shapeType,
        modifier = modifier
    )
}

/**
 * Defaults to `RECTANGLE`, unlike the vector and text views, which default to `CIRCLE`.
 */
@Composable
public fun IconImageView(
    painter: Painter,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
    shapeType: IconShapeType = IconShapeType.RECTANGLE,
) {
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(YooTheme.dimens.iconViewMediumSize)
            .clip(shapeType.toComposeShape()),
        contentScale = if (shapeType == IconShapeType.RECTANGLE) {
            ContentScale.Crop
        } else {
            ContentScale.Fit
        },
        alpha = if (highlighted) {
            1.0f
        } else {
            disabledAlpha
        },
    )
}

/**
 * Thin public entry point that forwards all arguments unchanged to `CardElement`.
 */
@Composable
public fun CardView(
    painter: Painter,
    modifier: Modifier = Modifier,
    highlighted: Boolean = true,
) {
    CardElement(
        painter = painter,
        modifier = modifier,
        highlighted = highlighted
    )
}

/**
 * Custom icons
 */
@Composable
private fun ValueElement(
    text: String,
    tint: Color,
    background: Color,
    shapeType: IconShapeType,
    modifier: Modifier,
) {
    // `size` comes after the caller's modifier, and the first size constraint in a chain wins, so
    // a size the caller sets takes precedence. The shape only bounds the painted fill and does not
    // clip the text.
    Box(
        modifier = modifier
            .size(YooTheme.dimens.iconViewMediumSize)
            .background(background, shapeType.toComposeShape()),
    ) {
        // The text is limited to one line and centred; its colour carries the disabled state
        // because no alpha is applied.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            color = tint,
            maxLines = 1,
            style = YooTheme.typography.caption1Medium,
        )
    }
}

@Composable
private fun VectorElement(
    painter: Painter,
    tint: Color,
    background: Color,
    shapeType: IconShapeType,
    modifier: Modifier,
) {
    // Same layout as `ValueElement`: the caller's modifier comes first, then the fixed size, then
    // a fill drawn in the chosen shape.
    Box(
        modifier = modifier
            .size(YooTheme.dimens.iconViewMediumSize)
            .background(background, shapeType.toComposeShape()),
    ) {
        // `Icon` recolours the painter with `tint`, so any colours in the painter are replaced;
        // the content description is null, so screen readers get no label from it.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.align(Alignment.Center),
            tint = tint
        )
    }
}

@Composable
private fun CardElement(
    painter: Painter,
    modifier: Modifier,
    highlighted: Boolean,
) {
    // Unlike the other elements, this `Box` has no fill or shape; it only bounds the image to the
    // medium icon size.
    Box(
        modifier = modifier
            .size(YooTheme.dimens.iconViewMediumSize),
    ) {
        // Only the image is clipped, with fixed `radiusXS` corners. It has no alignment, so it
        // sits at the `Box`'s top-start corner at the painter's size within the box's bounds.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.clip(RoundedCornerShape(YooTheme.dimens.radiusXS)),
            alpha = if (highlighted) {
                1.0f
            } else {
                disabledAlpha
            },
        )
    }
}
