package ru.evtatia.sdk.guiCompose.views.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.util.formatCardNumberWithDotMask

/**
 * Only the height is fixed. The logo's width follows the painter's aspect ratio.
 */
private val bankLogoHeight = 24.dp

/**
 * Card content: bank logo at the top start, card number at the center end,
 * expiry date at the bottom start and an optional progress indicator in the center.
 */
@Composable
private fun CardDetailsContent(
    contentColor: Color = YooTheme.colors.type.inverse,
    cardNumber: String? = null,
    cardExpiryDate: String? = null,
    bankPainter: Painter? = null,
    isProgress: Boolean = false,
) {
    val theme = YooTheme
    // Each child is aligned to its own spot in the Box rather than laid out in sequence.
    Box {
        // The logo is decorative, so it has no content description. The tint recolors the whole
        // logo to contentColor, so a multicolored logo shows in one color.
        bankPainter?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .padding(start = theme.dimens.spaceS, top = theme.dimens.spaceS)
                    .height(bankLogoHeight),
                tint = contentColor
            )
        }

        // Any null element is simply not drawn. The others keep their own anchors, so nothing
        // shifts.
        cardNumber?.let {
            Text(
                text = it.formatCardNumberWithDotMask(),
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = theme.dimens.spaceS),
                style = theme.typography.bodyMedium.copy(color = contentColor)
            )
        }

        cardExpiryDate?.let {
            Text(
                text = it,
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = theme.dimens.spaceS, bottom = theme.dimens.spaceS),
                style = theme.typography.caption1.copy(color = contentColor)
            )
        }

        // Drawn last, so the indicator sits above the other elements. It does not hide them.
        if (isProgress) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = theme.colors.theme.tint
            )
        }
    }
}

/** Card view
 * @param backgroundPainter view background
 * @param modifier [Modifier]
 * @param contentColor content color, [ConfirmationHelpFormatter.default] by default
 * @param cardNumber content card number
 * @param cardExpiryDate content expiry date
 * @param bankPainter content bank logo
 * @param isProgress show progress or not
 */
@Composable
fun CardDetailsView(
    backgroundPainter: Painter,
    modifier: Modifier = Modifier,
    contentColor: Color = YooTheme.colors.type.inverse,
    cardNumber: String? = null,
    cardExpiryDate: String? = null,
    bankPainter: Painter? = null,
    isProgress: Boolean = false,
) {
    val theme = YooTheme
    // Size always comes from the theme dimens. Zero elevation keeps the card flat, with no shadow.
    Card(
        modifier = modifier.size(theme.dimens.cardViewWidth, theme.dimens.cardViewHeight),
        shape = RoundedCornerShape(theme.dimens.radiusCard),
        elevation = 0.dp
    ) {
        // Declared before the content so the number, date, logo and progress are drawn over the
        // background image.
        Image(
            painter = backgroundPainter,
            contentDescription = null,
            modifier = Modifier.fillMaxSize()
        )
        // Both overloads share this content, so the details look the same over an image or a solid
        // color.
        CardDetailsContent(
            contentColor = contentColor,
            cardNumber = cardNumber,
            cardExpiryDate = cardExpiryDate,
            bankPainter = bankPainter,
            isProgress = isProgress
        )
    }
}

/** Card view with a solid background
 * @param backgroundColor view background color
 * @param modifier [Modifier]
 * @param contentColor content color, [ConfirmationHelpFormatter.default] by default
 * @param cardNumber content card number
 * @param cardExpiryDate content expiry date
 * @param bankPainter content bank logo
 * @param isProgress show progress or not
 */
@Composable
fun CardDetailsView(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    contentColor: Color = YooTheme.colors.type.inverse,
    cardNumber: String? = null,
    cardExpiryDate: String? = null,
    bankPainter: Painter? = null,
    isProgress: Boolean = false,
) {
    val theme = YooTheme
    // With no background image, only the card's own background color sits behind the content.
    Card(
        modifier = modifier.size(theme.dimens.cardViewWidth, theme.dimens.cardViewHeight),
        shape = RoundedCornerShape(theme.dimens.radiusCard),
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        CardDetailsContent(
            contentColor = contentColor,
            cardNumber = cardNumber,
            cardExpiryDate = cardExpiryDate,
            bankPainter = bankPainter,
            isProgress = isProgress
        )
    }
}
