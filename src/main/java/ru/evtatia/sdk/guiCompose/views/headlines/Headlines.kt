/*
 * Three public headline variants each choose a typography style and a colour role and pass them to
 * Headline. Headline draws full-width text with the shared section padding, and the large flag
 * changes only the top gap.
 */
package ru.evtatia.sdk.guiCompose.views.headlines

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** Крупный заголовок раздела */
@Composable
fun HeadlinePrimaryLargeView(title: String, modifier: Modifier = Modifier) =
    Headline(title, modifier, YooTheme.typography.title2, YooTheme.colors.type.primary, large = true)

/** Крупный второстепенный заголовок раздела (подпись над группой строк) */
@Composable
fun HeadlineSecondaryLargeView(title: String, modifier: Modifier = Modifier) =
    Headline(title, modifier, YooTheme.typography.caption1Medium, YooTheme.colors.type.secondary, large = true)

/** Второстепенный заголовок раздела */
@Composable
fun HeadlineSecondaryView(text: String, modifier: Modifier = Modifier) =
    Headline(text, modifier, YooTheme.typography.caption1Medium, YooTheme.colors.type.secondary, large = false)

@Composable
private fun Headline(text: String, modifier: Modifier, style: TextStyle, color: Color, large: Boolean) {
    // Horizontal padding is spaceM on both sides and the bottom is spaceXS. The top is spaceXL for
    // large headlines and spaceM otherwise, so a large headline leaves more room above it. The
    // caller's modifier is applied before the tag, width and padding.
    Text(
        text = text,
        modifier = modifier
            .testTag("Headline")
            .fillMaxWidth()
            .padding(
                start = YooTheme.dimens.spaceM,
                end = YooTheme.dimens.spaceM,
                top = if (large) YooTheme.dimens.spaceXL else YooTheme.dimens.spaceM,
                bottom = YooTheme.dimens.spaceXS,
            ),
        color = color,
        style = style,
    )
}
