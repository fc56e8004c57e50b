/*
 * Four public buttons pick theme colours and hand off to two helpers. The primary and secondary
 * filled buttons go to TextButtonView with a ripple type and a progress flag. The flat variants
 * get transparent colours from flatColors and go to FlatButton. Colours are read from YooTheme
 * during composition, so every button follows the current theme, and only the filled buttons can
 * show progress.
 */
package ru.evtatia.sdk.guiCompose.views.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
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

/**
 * Основная кнопка: акцентный фон, на время [isProgress] вместо текста крутится индикатор
 */
@Composable
fun PrimaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isProgress: Boolean = false,
    onClick: () -> Unit,
) = TextButtonView(
    text = text,
    modifier = modifier,
    colors = ButtonDefaults.buttonColors(
        backgroundColor = YooTheme.colors.theme.tint,
        contentColor = YooTheme.colors.type.inverse,
        disabledBackgroundColor = YooTheme.colors.background.card,
        disabledContentColor = YooTheme.colors.type.ghost,
    ),
    rippleType = RippleType.Inverse,
    enabled = enabled,
    isProgress = isProgress,
    onClick = onClick,
)

/**
 * Второстепенная кнопка: светлый фон и акцентный текст
 */
@Composable
fun SecondaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isProgress: Boolean = false,
    onClick: () -> Unit,
) = TextButtonView(
    text = text,
    modifier = modifier,
    colors = ButtonDefaults.buttonColors(
        backgroundColor = YooTheme.colors.theme.tintCard,
        contentColor = YooTheme.colors.theme.tint,
        disabledBackgroundColor = YooTheme.colors.background.card,
        disabledContentColor = YooTheme.colors.type.ghost,
    ),
    rippleType = RippleType.Colored,
    enabled = enabled,
    isProgress = isProgress,
    onClick = onClick,
)

/**
 * Плоская кнопка без фона с акцентным текстом
 */
@Composable
fun FlatButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = FlatButton(
    text = text,
    modifier = modifier,
    buttonsColors = flatColors(YooTheme.colors.theme.tint),
    enabled = enabled,
    onClick = onClick,
)

/**
 * Плоская кнопка без фона с текстом второстепенного цвета
 */
@Composable
fun FlatSecondaryButtonView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = FlatButton(
    text = text,
    modifier = modifier,
    buttonsColors = flatColors(YooTheme.colors.type.secondary),
    enabled = enabled,
    type = RippleType.Default,
    onClick = onClick,
)

/**
 * The background stays transparent whether the button is enabled or not, so only the text colour
 * changes. Disabled text is always the ghost colour, whatever contentColor was given.
 */
@Composable
private fun flatColors(contentColor: Color): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = Color.Transparent,
    contentColor = contentColor,
    disabledBackgroundColor = Color.Transparent,
    disabledContentColor = YooTheme.colors.type.ghost,
)

/**
 * Wraps a Material Button in RippleTheme so the press ripple suits the background. After the
 * caller's modifier, the chain fixes the height to buttonHeight and clips to radiusS corners. The
 * three zero elevations (resting, pressed, disabled) keep the button flat in every state.
 */
@Composable
private fun TextButtonView(
    text: String,
    modifier: Modifier,
    colors: ButtonColors,
    rippleType: RippleType,
    enabled: Boolean,
    isProgress: Boolean,
    onClick: () -> Unit,
) = RippleTheme(rippleType) {
    // Progress keeps the button enabled and drops taps, like ButtonWithIcon.
    Button(
        modifier = modifier
            .testTag("Button.button")
            .height(YooTheme.dimens.buttonHeight)
            .clip(RoundedCornerShape(YooTheme.dimens.radiusS)),
        contentPadding = PaddingValues(horizontal = YooTheme.dimens.spaceM),
        enabled = enabled,
        onClick = { if (!isProgress) onClick() },
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        colors = colors,
    ) {
        // Only the content swaps here. The height stays fixed at buttonHeight, while the width
        // follows the new content.
        if (isProgress) {
            // The spinner colour comes from colors.contentColor(enabled), a State read through
            // value. It therefore matches the text colour of the same button in both enabled and
            // disabled states.
            CircularProgressIndicator(
                modifier = Modifier.testTag("Button.progress").size(YooTheme.dimens.buttonProgressSize),
                strokeWidth = YooTheme.dimens.buttonProgressStrokeWidth,
                color = colors.contentColor(enabled).value,
            )
        } else {
            // The style colour is Unspecified, so the Text takes the content colour that the
            // Material Button provides from colors. The label sits spaceXS inside the button's
            // spaceM padding, and long text is cut to one line with an ellipsis.
            Text(
                modifier = Modifier.testTag("Button.text").padding(horizontal = YooTheme.dimens.spaceXS),
                text = text,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = YooTheme.typography.bodyMedium.copy(color = Color.Unspecified),
            )
        }
    }
}
