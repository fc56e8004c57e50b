/*
 * Renders a flat Material button holding one line of text, with a ripple style the caller chooses
 * (Colored by default). The frame has a fixed height, radiusS corners and no shadow. The label
 * takes its color from buttonsColors through the Button.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** Flat button. */
@Composable
fun FlatButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonsColors: ButtonColors,
    enabled: Boolean,
    type: RippleType = RippleType.Colored,
    onClick: () -> Unit
) = RippleTheme(type = type) {
    // With zero contentPadding, the horizontal spaceXS on the Text is the only inset. Zero
    // elevation in all three states keeps the button without a shadow.
    Button(
        modifier = modifier
            .testTag("Button.button")
            .height(height = YooTheme.dimens.buttonFlatHeight)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusS)),
        contentPadding = PaddingValues(all = 0.dp),
        enabled = enabled,
        onClick = { onClick() },
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        colors = buttonsColors
    ) {
        // Color.Unspecified in the style makes the label use the content color the Button supplies
        // for its enabled state. Long text is cut with an ellipsis on a single line.
        Text(
            modifier = Modifier.testTag("Button.text").padding(horizontal = YooTheme.dimens.spaceXS),
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.bodyMedium.copy(color = Color.Unspecified)
        )
    }
}
