/*
 * Draws a small single-line tag whose colors depend on two inputs, enabled and type. The text is
 * clipped to a rounded shape before the background is painted, so the fill follows the corners;
 * padding comes after that, inside the fill.
 */
package ru.evtatia.sdk.guiCompose.views.tags

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Вид тега: обычный (акцентный) или инверсный (для тёмного фона)
 */
enum class TagButtonType { NORMAL, INVERSE }

/**
 * Тег с текстом; выключенный тег рисуется цветом disable
 */
@Composable
fun TagButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    type: TagButtonType = TagButtonType.NORMAL,
) {
    val colors = YooTheme.colors
    // Disabled wins over type: a disabled INVERSE tag gets the same card background and disable
    // text color as a disabled NORMAL tag.
    val background = when {
        !enabled -> colors.background.card
        type == TagButtonType.INVERSE -> colors.background.cardInverse
        else -> colors.theme.tintCard
    }
    val textColor = when {
        !enabled -> colors.type.disable
        type == TagButtonType.INVERSE -> colors.type.inverse
        else -> colors.theme.tint
    }
    // The fixed test tag lets UI tests find every tag under one name; long text is cut to one line
    // and ends with an ellipsis.
    Text(
        text = text,
        modifier = modifier
            .testTag("TagButton")
            .clip(RoundedCornerShape(YooTheme.dimens.radiusS))
            .background(background)
            .padding(horizontal = YooTheme.dimens.spaceXS, vertical = YooTheme.dimens.space2XS),
        color = textColor,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = YooTheme.typography.caption1Medium,
    )
}
