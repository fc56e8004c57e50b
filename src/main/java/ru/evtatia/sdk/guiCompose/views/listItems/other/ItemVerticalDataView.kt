/*
 * Draws a fixed-height, full-width clickable row that stacks a caption-styled title in the
 * secondary colour above a body-styled value, with an optional divider. The whole Box is the click
 * target. Its ripple indication is created inside a RippleTheme set to the Colored type. Test tags
 * mark the root, the title and the value for UI tests.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

@Composable
fun ItemVerticalDataView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    RippleTheme(RippleType.Colored) {
        // Modifier order matters here. clickable comes before padding, so the click area and
        // ripple cover the full width, including the start inset. The padding and fixed height
        // apply only to the content area.
        Box(
            modifier = modifier
                .testTag("ItemVerticalDataView.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick
                )
                .padding(start = YooTheme.dimens.spaceM)
                .height(YooTheme.dimens.listItemLargeSize),
            contentAlignment = Alignment.TopStart
        ) {
            // align(Center) overrides the Box's TopStart alignment for the Column. The Column adds
            // its own top, end and bottom spacing, while the start inset comes from the Box.
            Column(
                Modifier
                    .padding(
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth()
                    .align(Alignment.Center)
            ) {
                Text(
                    modifier = Modifier.testTag("ItemVerticalDataView.title"),
                    text = title,
                    color = YooTheme.colors.type.secondary,
                    style = YooTheme.typography.caption1
                )
                Text(
                    modifier = Modifier.testTag("ItemVerticalDataView.value"),
                    text = value,
                    style = YooTheme.typography.body
                )
            }
            // Composed after the Column in the same Box, so it also gets the Box's start inset.
            if (hasDivider) ListItemDivider()
        }
    }
}
