/*
 * Draws a one-line text chip whose colours come from a ChipViewStyle, with Tint as the default.
 */
package ru.evtatia.sdk.guiCompose.views.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Стили цветов [ChipView]
 */
sealed class ChipViewStyle {
    abstract val textColor: Color @Composable get
    abstract val backgroundColor: Color @Composable get

    /** Акцентный текст на светлой акцентной подложке */
    object Tint : ChipViewStyle() {
        override val textColor: Color @Composable get() = YooTheme.colors.theme.tint
        override val backgroundColor: Color @Composable get() = YooTheme.colors.theme.tintCard
    }
}

/**
 * Небольшой чип с текстом
 */
@Composable
fun ChipView(
    text: String,
    modifier: Modifier = Modifier,
    style: ChipViewStyle = ChipViewStyle.Tint,
) {
    // Modifier order matters here. The clip comes before the background, so the fill gets rounded
    // radiusS corners. The padding comes after, so the text sits spaceXS horizontally and space2XS
    // vertically inside the fill. Longer text is cut to one line with an ellipsis.
    Text(
        text = text,
        modifier = modifier
            .testTag("ChipView.text")
            .clip(RoundedCornerShape(YooTheme.dimens.radiusS))
            .background(style.backgroundColor)
            .padding(horizontal = YooTheme.dimens.spaceXS, vertical = YooTheme.dimens.space2XS),
        color = style.textColor,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = YooTheme.typography.caption1Medium,
    )
}
