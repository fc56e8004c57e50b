/*
 * Draws a one-row, rounded, tappable tip card in Jetpack Compose, with an optional leading icon
 * and a message of up to two lines. Two base composables, Tip and TipDoubleImage, build the card.
 * Every other function is a wrapper that turns a nullable painter or value string into an optional
 * left icon lambda, fixes the theme colors and ripple type, and delegates to one of the two. The
 * enabled flag reaches three places: the row's click handling, the message color and the icon's
 * highlighted argument. Passing null for the painter or value removes both the icon and its
 * spacer.
 */
package ru.evtatia.sdk.guiCompose.views.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.icons.IconImageView
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType
import ru.evtatia.sdk.guiCompose.views.icons.IconValueFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconValuePrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconValueView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorAlertFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeInverseView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorFadeView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorPrimaryView
import ru.evtatia.sdk.guiCompose.views.icons.IconVectorView

/**
 * Base card shared by the single-icon wrappers. The caller chooses every color, so the light and
 * inverse styles differ only in the arguments passed here. type defaults to RippleType.Colored,
 * and the card-background wrappers rely on that by not passing it.
 */
@Composable
fun Tip(
    message: String,
    modifier: Modifier,
    leftElement: @Composable (() -> Unit)?,
    enabled: Boolean,
    withShadow: Boolean,
    messageColor: Color,
    messageDisableColor: Color,
    backgroundColor: Color,
    type: RippleType = RippleType.Colored,
    onClick: () -> Unit
) {
    // The whole row is placed inside RippleTheme with the chosen type, so the ripple() indication
    // below is created within that theme's scope.
    RippleTheme(type = type) {
        // The caller's modifier comes first, then width, then an outer horizontal padding that
        // acts as a margin outside the card. Height, shadow, clip and background apply to the area
        // inside that margin. Because clip comes before background and clickable, both the fill
        // and the ripple follow the rounded corners. The second padding comes after clickable, so
        // it insets the content while the inset strip still responds to taps. If spaceM were 16dp
        // in a 360dp parent, the card would be 328dp wide and its content 296dp. Without
        // withShadow the elevation is 0.dp.
        Row(
            modifier = modifier
                .testTag("Tip.root")
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceM)
                .height(YooTheme.dimens.tipHeight)
                .shadow(elevation = if (withShadow) YooTheme.dimens.elevationDefault else 0.dp, shape = RoundedCornerShape(YooTheme.dimens.radiusTip))
                .clip(RoundedCornerShape(YooTheme.dimens.radiusTip))
                .background(backgroundColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(horizontal = YooTheme.dimens.spaceM),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spacer sits inside the let block, so a null leftElement leaves no leading gap
            // and the message starts right at the inner padding.
            leftElement?.let {
                it()
                Spacer(Modifier.width(YooTheme.dimens.spaceM))
            }

            // The row has a fixed tipHeight, so the message is capped at two lines and cut with an
            // ellipsis rather than growing the card. Its color switches to messageDisableColor
            // whenever enabled is false, the same flag that turns off the click.
            Text(
                modifier = Modifier.testTag("Tip.message"),
                text = message,
                color = if (enabled) messageColor else messageDisableColor,
                style = YooTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
        }
    }
}

/**
 * Same card as Tip, plus an optional trailing element that may carry its own click handler.
 * Whether onRightElementClick is null decides if taps on that element are handled separately or
 * reach onClick.
 */
@Composable
fun TipDoubleImage(
    message: String,
    modifier: Modifier,
    leftElement: @Composable (() -> Unit)?,
    rightElement: @Composable (() -> Unit)?,
    enabled: Boolean,
    withShadow: Boolean,
    messageColor: Color,
    messageDisableColor: Color,
    backgroundColor: Color,
    type: RippleType = RippleType.Colored,
    onClick: () -> Unit,
    onRightElementClick: (() -> Unit)?
) {
    RippleTheme(type = type) {
        // The modifier chain matches Tip's. The remembered MutableInteractionSource keeps the same
        // interaction state across recompositions instead of being recreated each time.
        Row(
            modifier = modifier
                .testTag("Tip.root")
                .fillMaxWidth()
                .padding(horizontal = YooTheme.dimens.spaceM)
                .height(YooTheme.dimens.tipHeight)
                .shadow(elevation = if (withShadow) YooTheme.dimens.elevationDefault else 0.dp, shape = RoundedCornerShape(YooTheme.dimens.radiusTip))
                .clip(RoundedCornerShape(YooTheme.dimens.radiusTip))
                .background(backgroundColor)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    enabled = enabled,
                    onClick = onClick
                )
                .padding(horizontal = YooTheme.dimens.spaceM),
            verticalAlignment = Alignment.CenterVertically
        ) {
            leftElement?.let {
                it()
                Spacer(Modifier.width(YooTheme.dimens.spaceM))
            }

            // weight(1f) makes the Row measure the unweighted elements first and give the message
            // whatever width remains. This keeps the right element at the end of the row and lets
            // the ellipsis apply before the text can push that element out.
            Text(
                modifier = Modifier
                    .testTag("Tip.message")
                    .weight(1f),
                text = message,
                color = if (enabled) messageColor else messageDisableColor,
                style = YooTheme.typography.bodyMedium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )

            // As with the left element, the spacer is emitted only when a right element exists.
            rightElement?.let {
                Spacer(Modifier.width(YooTheme.dimens.spaceM))
                // When a handler is given, the box gets its own clickable with no indication, so
                // no ripple shows on it. A tap there is consumed by this inner clickable and does
                // not also trigger the row's onClick. The same enabled flag disables it.
                Box(
                    modifier = if (onRightElementClick != null) {
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null,
                            enabled = enabled,
                            onClick = onRightElementClick
                        )
                    } else {
                        // Without a handler the box is plain, so taps on the right element fall
                        // through to the row and call onClick.
                        Modifier
                    },
                    contentAlignment = Alignment.Center
                ) {
                    // The box wraps the element and centers it, so the separate click target is
                    // exactly the element's own bounds.
                    it()
                }
            }
        }
    }
}

/**
 * Light card with an IconImageView icon. Unlike the other wrappers, its shape defaults to
 * RECTANGLE. With painter = null it renders only the text.
 */
@Composable
fun TipImageView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.RECTANGLE,
    onClick: () -> Unit = {}
) {
    // The outer braces are the let block and the inner braces are the composable lambda it
    // returns. A null painter therefore yields a null leftElement rather than an empty lambda. The
    // icon is highlighted only while the tip is enabled.
    val leftElement: @Composable (() -> Unit)? = painter?.let { {
        IconImageView(
            painter = painter,
            highlighted = enabled,
            shapeType = leftElementShapeType
        )
    } }

    // Card style: primary text color, the disable text color, the card background and the default
    // Colored ripple.
    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick
    )
}

/**
 * Inverse-style card with icons on both sides, built on TipDoubleImage. onRightElementClick
 * defaults to an empty lambda rather than null, so a present right icon always gets its own click
 * target. By default, tapping that icon does nothing and does not fire onClick.
 */
@Composable
fun TipMarketingDoubleImageView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    rightPainter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {},
    leftIconShapeType: IconShapeType = IconShapeType.CIRCLE,
    rightIconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onRightElementClick: () -> Unit = {}
) {
    // The left icon uses the fade-inverse look. A null painter drops both the icon and its spacer.
    val leftElement: @Composable (() -> Unit)? = painter?.let { {
        IconVectorFadeInverseView(
            painter = painter,
            highlighted = enabled,
            shapeType = leftIconShapeType
        )
    } }

    // The right icon is built the same way from rightPainter and follows enabled for its
    // highlighted state.
    val rightElement: @Composable (() -> Unit)? = rightPainter?.let { {
        IconVectorFadeView(
            painter = rightPainter,
            highlighted = enabled,
            shapeType = rightIconShapeType
        )
    } }

    // Inverse colors: inverse text, background.actionRippleInverse as the disabled text color, the
    // inverse background and RippleType.Inverse.
    TipDoubleImage(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        rightElement = rightElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.inverse,
        messageDisableColor = YooTheme.colors.background.actionRippleInverse,
        backgroundColor = YooTheme.colors.background.inverse,
        type = RippleType.Inverse,
        onClick = onClick,
        onRightElementClick = onRightElementClick
    )
}

/**
 * Single-icon form of the marketing style. It uses the same fade-inverse icon, inverse colors and
 * ripple as TipMarketingDoubleImageView, but delegates to Tip with no right element.
 */
@Composable
fun TipMarketingView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    val leftElement: @Composable (() -> Unit)? = painter?.let { {
        IconVectorFadeInverseView(
            painter = painter,
            highlighted = enabled,
            shapeType = leftElementShapeType
        )
    } }

    // Uses background.inverse, whereas TipVectorFadeInverseView, which has the same icon, uses
    // background.cardInverse.
    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.inverse,
        messageDisableColor = YooTheme.colors.background.actionRippleInverse,
        backgroundColor = YooTheme.colors.background.inverse,
        type = RippleType.Inverse,
        onClick = onClick
    )
}

/**
 * Light card whose left element shows the value string through IconValueFadeView instead of a
 * painter. A null value gives a text-only tip.
 */
@Composable
fun TipValueFadeView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    // value is captured by the inner lambda and passed on as the icon text.
    val leftElement: @Composable (() -> Unit)? = value?.let { {
        IconValueFadeView(
            text = value,
            highlighted = enabled,
            shapeType = leftElementShapeType
        )
    } }

    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick
    )
}

/**
 * Works like TipValueFadeView but uses IconValuePrimaryView as the left element. Colors and ripple
 * are the same card defaults.
 */
@Composable
fun TipValuePrimaryView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    val leftElement: @Composable (() -> Unit)? = value?.let { {
        IconValuePrimaryView(
            text = value,
            highlighted = enabled,
            shapeType = leftElementShapeType
        )
    } }

    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick
    )
}

/**
 * The only value variant without a shape parameter, so IconValueView draws with its own default
 * shape.
 */
@Composable
fun TipValueView(
    message: String,
    modifier: Modifier = Modifier,
    value: String? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    onClick: () -> Unit = {}
) {
    val leftElement: @Composable (() -> Unit)? = value?.let { {
        IconValueView(
            text = value,
            highlighted = enabled
        )
    } }

    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick
    )
}

/**
 * Light card with an IconVectorAlertFadeView icon. Only the icon differs from the other card
 * wrappers.
 */
@Composable
fun TipVectorAlertFadeView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    val leftElement: @Composable (() -> Unit)? = painter?.let { {
        IconVectorAlertFadeView(
            painter = painter,
            highlighted = enabled,
            shapeType = leftElementShapeType
        )
    } }

    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick
    )
}

/**
 * Inverse-style single-icon tip. It matches TipMarketingView except for the background token.
 */
@Composable
fun TipVectorFadeInverseView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftIconShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    val leftElement: @Composable (() -> Unit)? = painter?.let { {
        IconVectorFadeInverseView(
            painter = painter,
            highlighted = enabled,
            shapeType = leftIconShapeType
        )
    } }

    // Uses background.cardInverse with RippleType.Inverse. The disabled text color again comes
    // from background.actionRippleInverse.
    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.inverse,
        messageDisableColor = YooTheme.colors.background.actionRippleInverse,
        backgroundColor = YooTheme.colors.background.cardInverse,
        type = RippleType.Inverse,
        onClick = onClick
    )
}

/**
 * Light card with the non-inverse fade icon. Passing the same painter to TipVectorFadeInverseView
 * gives the inverse-style counterpart.
 */
@Composable
fun TipVectorFadeView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    val leftElement: @Composable (() -> Unit)? = painter?.let { {
        IconVectorFadeView(
            painter = painter,
            highlighted = enabled,
            shapeType = leftElementShapeType
        )
    } }

    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick
    )
}

/**
 * Light card with IconVectorPrimaryView as the left icon and the standard card colors.
 */
@Composable
fun TipVectorPrimaryView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    val leftElement: @Composable (() -> Unit)? = painter?.let { {
        IconVectorPrimaryView(
            painter = painter,
            highlighted = enabled,
            shapeType = leftElementShapeType
        )
    } }

    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick
    )
}

/**
 * Light card with the plain IconVectorView icon. As in every wrapper here, enabled drives the
 * icon's highlighted state as well as the tip's click and text color.
 */
@Composable
fun TipVectorView(
    message: String,
    modifier: Modifier = Modifier,
    painter: Painter? = null,
    enabled: Boolean = true,
    withShadow: Boolean = true,
    leftElementShapeType: IconShapeType = IconShapeType.CIRCLE,
    onClick: () -> Unit = {}
) {
    val leftElement: @Composable (() -> Unit)? = painter?.let { {
        IconVectorView(
            painter = painter,
            highlighted = enabled,
            shapeType = leftElementShapeType
        )
    } }

    Tip(
        message = message,
        modifier = modifier,
        leftElement = leftElement,
        enabled = enabled,
        withShadow = withShadow,
        messageColor = YooTheme.colors.type.primary,
        messageDisableColor = YooTheme.colors.type.disable,
        backgroundColor = YooTheme.colors.background.card,
        onClick = onClick
    )
}
