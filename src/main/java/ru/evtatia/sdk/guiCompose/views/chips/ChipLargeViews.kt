/*
 * Draws a large pill-shaped chip with a leading icon and an optional single-line caption, colored
 * according to an enabled flag. Two public ChipIconLargeView overloads feed colors into the shared
 * ChipIconLarge. One reads them from a ChipIconLargeViewStyle and derives the ripple type from it,
 * while the other takes raw colors and uses the default ripple. ChipIconLarge builds one modifier
 * chain for size, rounded clip, background and clicks, then hands it to a Row holding the icon and
 * the text.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Gap between the caption and the chip's end edge; the icon's start padding comes from theme
 * dimens instead.
 */
private val chipLargeTextEndPadding = 22.dp

@Composable
fun ChipIconLarge(
    painter: Painter,
    modifier: Modifier,
    text: String?,
    enabled: Boolean,
    textColor: Color,
    iconColor: Color,
    disabledIconColor: Color,
    disabledTextColor: Color,
    backgroundColor: Color,
    disabledBackgroundColor: Color,
    rippleType: RippleType,
    onClick: () -> Unit
) = RippleTheme(rippleType) {
    // Order matters here: clip comes before background and clickable, so both the fill and the
    // ripple stay inside the rounded shape. The disabled background replaces the normal one
    // whenever enabled is false.
    with(modifier
        .sizeIn(minHeight = YooTheme.dimens.chipLargeHeight, maxWidth = YooTheme.dimens.chipIconMaxWidth)
        .height(YooTheme.dimens.chipLargeHeight)
        .clip(RoundedCornerShape(YooTheme.dimens.radiusBubble))
        .background(if (enabled) backgroundColor else disabledBackgroundColor)) {
        // Remembered so the same interaction source survives recomposition and ripple state is not
        // lost.
        val interactionSource = remember { MutableInteractionSource() }
        // The finished modifier is returned from with and passed by run as this into Row. When
        // enabled is false, clicks are ignored and onClick never fires.
        this.clickable(
            interactionSource = interactionSource,
            indication = ripple(),
            enabled = enabled,
            onClick = onClick
        )
    }.run {
        Row(this, verticalAlignment = Alignment.CenterVertically) {
            // A null content description marks the icon as decorative, so accessibility relies on
            // the caption when one is shown.
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = YooTheme.dimens.spaceM)
                    .size(YooTheme.dimens.spaceXL),
                tint = if (enabled) iconColor else disabledIconColor
            )
            // Null and empty text both skip the caption, leaving an icon-only chip.
            if (!text.isNullOrEmpty()) {
                // weight(1f) gives the caption all the width left after the icon, bounded by
                // chipIconMaxWidth, and centers it in that space.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = YooTheme.dimens.spaceXS, end = chipLargeTextEndPadding),
                    contentAlignment = Alignment.Center
                ) {
                    // Long captions are cut to one line with an ellipsis instead of widening the
                    // chip, and the test tag lets UI tests find the caption.
                    Text(
                        text = text,
                        modifier = Modifier.testTag("Chip.text"),
                        color = if (enabled) textColor else disabledTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = YooTheme.typography.caption1Medium
                    )
                }
            }
        }
    }
}

/**
 * ChipIconLargeView
 * @param painter Иконка слева.
 * @param modifier Модификатор для настройки отображения
 * @param text Текст чипа
 * @param enabled Признак активированности
 * @param style Стили цветов
 * @param onClick onClick callback
 *
 * Размеры:<br>
 * Правый отступ от текста до края чипа: 22dp<br>
 */
@Composable
fun ChipIconLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    style: ChipIconLargeViewStyle = ChipIconLargeViewStyle.InverseTint,
    onClick: () -> Unit = {},
) {
    // The ripple type depends only on which style is passed: InverseTint yields Colored, and every
    // other style yields AlwaysWhite.
    ChipIconLarge(
        painter = painter,
        modifier = modifier,
        text = text,
        enabled = enabled,
        textColor = style.textColor,
        iconColor = style.iconColor,
        disabledIconColor = style.disabledIconColor,
        disabledTextColor = style.disabledTextColor,
        backgroundColor = style.backgroundColor,
        disabledBackgroundColor = style.disabledBackgroundColor,
        rippleType = if (style == ChipIconLargeViewStyle.InverseTint) RippleType.Colored else RippleType.AlwaysWhite,
        onClick = onClick
    )
}

/**
 * Raw-color variant that always uses the default ripple. Each color defaults to Color.Unspecified,
 * which for the icon tint means the painter is drawn untinted.
 */
@Composable
fun ChipIconLargeView(
    painter: Painter,
    modifier: Modifier = Modifier,
    text: String? = null,
    enabled: Boolean = true,
    textColor: Color = Color.Unspecified,
    disabledTextColor: Color = Color.Unspecified,
    iconColor: Color = Color.Unspecified,
    disabledIconColor: Color = Color.Unspecified,
    backgroundColor: Color = Color.Unspecified,
    disabledBackgroundColor: Color = Color.Unspecified,
    onClick: () -> Unit = {},
) {
    // Forwards every color unchanged, and enabled later picks between each normal and disabled
    // pair inside ChipIconLarge.
    ChipIconLarge(
        painter = painter,
        modifier = modifier,
        text = text,
        enabled = enabled,
        textColor = textColor,
        iconColor = iconColor,
        disabledIconColor = disabledIconColor,
        disabledTextColor = disabledTextColor,
        backgroundColor = backgroundColor,
        disabledBackgroundColor = disabledBackgroundColor,
        rippleType = RippleType.Default,
        onClick = onClick
    )
}
