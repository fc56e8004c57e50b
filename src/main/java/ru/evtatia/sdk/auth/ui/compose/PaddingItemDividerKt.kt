/*
 * Draws a themed divider padded by a wide default start inset and small top and bottom gaps. Each
 * argument overrides only its own side, and with no end padding the line reaches the parent's end.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
public fun PaddingItemDivider(
    start: Dp = YooTheme.dimens.space6XL,
    top: Dp = YooTheme.dimens.space2XS,
    bottom: Dp = YooTheme.dimens.space2XS,
) {
    Divider(
        Modifier.padding(
            start = start,
            top = top,
            bottom = bottom
        ),
        color = YooTheme.colors.background.divider,
        thickness = YooTheme.dimens.dividerHeight
    )
}
