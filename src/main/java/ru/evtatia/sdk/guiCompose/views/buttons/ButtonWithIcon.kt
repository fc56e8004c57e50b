/*
 * Renders a fixed-height, rounded, shadowless Material button that shows either an icon beside one
 * line of text or, while loading, a circular spinner. ButtonWithIcon sets the inverse ripple and
 * the button frame, then picks ButtonContent or ButtonProgress from isProgress. Both draw in the
 * content color that buttonsColors gives for the current enabled state. While isProgress is true
 * the button keeps its enabled look but ignores taps.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun ButtonContent(
    text: String,
    painter: Painter
) {
    // The inset comes from this row because ButtonWithIcon passes zero contentPadding to the
    // Button.
    Row(
        modifier = Modifier.padding(YooTheme.dimens.spaceS).fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null content description the icon is treated as decorative, so only the text
        // labels the button. It keeps its fixed size while the text takes what is left.
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = Modifier.size(YooTheme.dimens.buttonIconSize)
        )
        // weight(1f) gives the text all the row width left after the icon, so centring happens
        // within that slice rather than across the whole button. Color.Unspecified drops any color
        // from the theme style, so the text falls back to the content color set by the enclosing
        // Button.
        Text(
            modifier = Modifier.testTag("Button.text").weight(1f),
            text = text,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.bodyMedium.copy(
                color = Color.Unspecified
            )
        )
    }
}

@Composable
private fun ButtonProgress(
    color: Color
) {
    // The color is passed in from the button colors, so the spinner matches the label color it
    // replaces.
    CircularProgressIndicator(
        modifier = Modifier.testTag("Button.progress").padding(horizontal = YooTheme.dimens.space5XL)
            .size(YooTheme.dimens.buttonProgressSize),
        strokeWidth = YooTheme.dimens.buttonProgressStrokeWidth,
        color = color,
    )
}

@Composable
fun ButtonWithIcon(
    text: String,
    painter: Painter,
    modifier: Modifier = Modifier,
    buttonsColors: ButtonColors,
    isProgress: Boolean,
    enabled: Boolean,
    onClick: () -> Unit
) = RippleTheme(RippleType.Inverse) {
    // Zero elevation in the default, pressed and disabled states keeps the button flat. The clip
    // gives the background and ripple radiusS corners.
    Button(
        modifier = modifier
            .testTag("Button.button")
            .clip(RoundedCornerShape(YooTheme.dimens.radiusS))
            .width(IntrinsicSize.Min)
            .height(height = YooTheme.dimens.buttonHeight),
        contentPadding = PaddingValues(all = 0.dp),
        enabled = enabled,
        onClick = { if (isProgress.not()) onClick() },
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        colors = buttonsColors
    ) {
        when (isProgress) {
            // contentColor returns a State; reading value gives the color for this enabled flag,
            // for example the disabled content color when enabled is false.
            true -> ButtonProgress(buttonsColors.contentColor(enabled = enabled).value)
            else -> ButtonContent(text, painter)
        }
    }
}
