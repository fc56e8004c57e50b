/*
 * Renders a clickable list row with a secondary-colored title on the left and a right-aligned
 * value and subvalue stacked on the right, with an optional divider. The row measures its own
 * width and stores half of it, converted to dp, in state. The value column reads that state as its
 * maximum width, so the layout settles after one resize-driven recomposition.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

/**
 * Parent view for any detail item view presentation.
 * Detail view is view, which used for presentation not equal key-value cells in groups.
 *
 * @param title The title.
 * @param value The value.
 * @param subvalue The subvalue.
 * @param hasDivider [Boolean.true] if need show divider.
 * @param onClick Action that call when item click.
 */
@Composable
internal fun ItemDetailSecondaryView(
    title: String,
    value: String,
    subvalue: String,
    modifier: Modifier = Modifier,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {}
) {
    // Float.MAX_VALUE leaves the column uncapped until onSizeChanged first reports a width. For
    // example, a 720 px row at density 2.0 gives 720 * 0.5 / 2.0 = 180 dp.
    var textMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // This is the pixels-per-dp factor that turns the measured pixel width into the dp value used
    // by widthIn.
    val density = LocalDensity.current.density

    RippleTheme(RippleType.Colored) {

        // Because clickable comes before the padding modifiers, the click target and ripple cover
        // the full width, including the start inset.
        Box(
            modifier = modifier
                .testTag("ItemDetailSecondaryView.root")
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
            // onSizeChanged comes after the padding, so it measures the width inside the top, end
            // and bottom padding.
            Row(
                modifier = Modifier
                    .padding(
                        top = YooTheme.dimens.spaceM,
                        end = YooTheme.dimens.spaceM,
                        bottom = YooTheme.dimens.spaceM
                    )
                    .fillMaxWidth()
                    // The value column may take at most half of the row width.
                    .onSizeChanged { textMaxWidth = it.width * 0.5f / density }
                    .align(Alignment.Center)
            ) {
                // In a Row, weighted children are measured after unweighted ones, so the value
                // column takes its width first and the title fills what is left.
                Text(
                    text = title,
                    modifier = Modifier
                        .testTag("ItemDetailSecondaryView.title")
                        .weight(1f),
                    color = YooTheme.colors.type.secondary,
                    style = YooTheme.typography.body
                )
                // Since widthIn comes before padding, the spaceXS start gap counts inside the
                // half-width cap.
                Column(
                    modifier = Modifier
                        .widthIn(max = textMaxWidth.dp)
                        .padding(start = YooTheme.dimens.spaceXS),
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = value,
                        modifier = Modifier.testTag("ItemDetailSecondaryView.value"),
                        textAlign = TextAlign.End,
                        style = YooTheme.typography.bodyMedium
                    )
                    // The subvalue Text is composed even when subvalue is empty.
                    Text(
                        text = subvalue,
                        modifier = Modifier.testTag("ItemDetailSecondaryView.subvalue"),
                        color = YooTheme.colors.type.secondary,
                        textAlign = TextAlign.End,
                        style = YooTheme.typography.caption1
                    )
                }
            }
            // The divider is a later child of the Box than the Row, so it is drawn over the row
            // within the same fixed height.
            if (hasDivider) {
                ListItemDivider()
            }
        }
    }
}
