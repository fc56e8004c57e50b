/*
 * Draws a clickable list row with a title and a trailing value on one line, a thin progress bar
 * below them, an optional subtitle and an optional divider. ItemDetailProgressView only turns a
 * plain string into a one-line, ellipsized Text and passes it to ItemProgressView as the value
 * slot. ItemProgressView measures the row and the bar track after layout and writes those widths
 * into state, so the value's width cap and the filled bar width are corrected on the next
 * recomposition.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

/**
 * Every parameter except value is passed through unchanged, and the string is shown in bodyMedium
 * style under its own test tag.
 */
@Composable
fun ItemDetailProgressView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    progress: Float = 0f,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) = ItemProgressView(
    title = title,
    modifier = modifier,
    subtitle = subtitle,
    progress = progress,
    hasDivider = hasDivider,
    onClick = onClick,
    value = {
        Text(
            text = value,
            modifier = Modifier.testTag("ItemProgressView.value"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = YooTheme.typography.bodyMedium
        )
    }
)

@Composable
fun ItemProgressView(
    title: String,
    modifier: Modifier,
    subtitle: String? = null,
    progress: Float = 0f,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
    value: @Composable BoxScope.() -> Unit,
) {
    // Both widths start at Float.MAX_VALUE, so until the first onGloballyPositioned callback
    // stores real sizes, the value box has no effective cap and any nonzero progress asks for more
    // width than the track, leaving the fill limited only by the track's constraints.
    var progressWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    var textMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Layout reports sizes in pixels, and dividing by density turns them into dp, so 300 px at
    // density 2.0 becomes 150 dp.
    val density = LocalDensity.current.density
    RippleTheme(RippleType.Colored) {
        val theme = YooTheme
        // The clickable comes before the padding, so the ripple and the tap area cover the whole
        // row, including the start inset, and heightIn keeps at least the default list item
        // height.
        Box(
            modifier = modifier
                .testTag("ItemProgressView.root")
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(),
                    onClick = onClick
                )
                .padding(start = theme.dimens.spaceM)
                .heightIn(min = theme.dimens.listItemDefaultSize)
        ) {
            // Only end, top and bottom padding are set here because the outer box already supplies
            // the start inset.
            Column(
                modifier = Modifier
                    .padding(end = theme.dimens.spaceM, top = theme.dimens.spaceM, bottom = theme.dimens.spaceM)
                    .fillMaxWidth()
            ) {
                // For a 600 px wide row at density 2.0, textMaxWidth becomes 600 * 0.5 / 2 = 150
                // dp.
                Row(modifier = Modifier
                    // the value part may take at most half of the row width
                    .onGloballyPositioned { textMaxWidth = it.size.width * 0.5f / density }
                ) {
                    // With weight 1f, the title gets whatever width the value box leaves over and
                    // is cut to one ellipsized line.
                    Text(
                        text = title,
                        modifier = Modifier
                            .testTag("ItemProgressView.title")
                            .weight(1f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = theme.typography.bodyMedium
                    )
                    Box(
                        modifier = Modifier
                            .widthIn(max = textMaxWidth.dp)
                            .padding(start = theme.dimens.spaceXS),
                        contentAlignment = Alignment.TopEnd
                    ) {
                        value()
                    }
                }
                // The grey track fills the column width, and its measured width in dp is stored as
                // progressWidth for the fill below.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = theme.dimens.spaceS)
                    .height(theme.dimens.progressHeight)
                    .background(theme.colors.background.border)
                    .onGloballyPositioned { progressWidth = it.size.width / density }
                ) {
                    // The fill is progressWidth times progress, so a 200 dp track at progress 0.25
                    // gets a 50 dp tinted bar.
                    Box(modifier = Modifier
                        .width((progressWidth * progress).dp)
                        .height(theme.dimens.progressHeight)
                        .background(theme.colors.theme.tint)
                    )
                }
                // When subtitle is null, neither the text nor its top padding is added.
                if (subtitle != null) {
                    Text(
                        text = subtitle,
                        modifier = Modifier
                            .testTag("ItemProgressView.subtitle")
                            .padding(top = theme.dimens.spaceXS),
                        color = theme.colors.type.secondary,
                        style = theme.typography.caption1,
                    )
                }
            }
            // The divider sits inside the outer box, so it gets the start inset but not the
            // column's end padding.
            if (hasDivider) {
                ListItemDivider()
            }
        }
    }
}
