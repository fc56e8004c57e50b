/*
 * Draws a fixed-height list row with a grey title on the left and a value on the right, where the
 * value can be text, a progress spinner, or an icon followed by either. The public ItemDataView
 * forwards to the internal ItemTextView, which holds all the layout. The row measures its own
 * width after layout, stores half of it as state, and uses that state to cap the value column on
 * the next composition.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemDivider

/**
 * Public entry point: always passes no icon and multi-line, end-aligned value text to
 * ItemTextView.
 */
@Composable
fun ItemDataView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    valueColor: Color = YooTheme.colors.ink,
    isProgress: Boolean = false,
    hasDivider: Boolean = false,
    onClick: () -> Unit = {},
) {
    ItemTextView(
        title = title,
        value = value,
        modifier = modifier,
        valueColor = valueColor,
        painter = null,
        isProgress = isProgress,
        singleLine = false,
        hasDivider = hasDivider,
        onClick = onClick,
    )
}

/**
 * With the default onClick the whole row is still clickable and shows a ripple, even though
 * nothing happens on click.
 */
@Composable
internal fun ItemTextView(
    title: String,
    value: String,
    modifier: Modifier,
    valueColor: Color = YooTheme.colors.ink,
    painter: Painter? = null,
    isProgress: Boolean = false,
    singleLine: Boolean = false,
    hasDivider: Boolean = false,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // The starting value of Float.MAX_VALUE leaves the value column unbounded until the first
    // layout pass reports a real width.
    var textMaxWidth by remember { mutableStateOf(Float.MAX_VALUE) }
    // Raw density is used because onGloballyPositioned reports pixels, and widthIn below needs dp.
    val density = LocalDensity.current.density
    RippleTheme(type = RippleType.Colored) {
        with(YooTheme) {
            // Clickable comes before the start padding, so the ripple and click area span the full
            // width. The later padding and height then fix the row at listItemDefaultSize.
            Box(
                modifier = modifier
                    .testTag("ItemTextView.root")
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        enabled = enabled,
                        onClick = onClick,
                    )
                    .padding(start = dimens.spaceM)
                    .height(dimens.listItemDefaultSize),
            ) {
                // The measured width excludes the padding applied before it. For example, 600 px
                // at density 2.0 gives 600 × 0.5 / 2 = 150 dp. Writing that state triggers
                // recomposition with the new cap.
                Row(
                    modifier = Modifier
                        .padding(top = dimens.spaceM, end = dimens.spaceM, bottom = dimens.spaceM)
                        .fillMaxWidth()
                        // the value part may take at most half of the row width
                        .onGloballyPositioned { textMaxWidth = it.size.width * 0.5f / density }
                        .align(Alignment.Center),
                    verticalAlignment = Alignment.Top,
                ) {
                    // With weight(1f), Row measures the title after the unweighted value column,
                    // so the title gets whatever width the value leaves.
                    Text(
                        modifier = Modifier
                            .testTag("ItemTextView.title")
                            .weight(1f),
                        text = title,
                        color = colors.inkLight,
                        style = typography.body
                    )
                    // The cap applies to the width including this column's own start padding, so
                    // the visible value is narrower than half the row.
                    Row(
                        modifier = Modifier
                            .widthIn(max = textMaxWidth.dp)
                            .padding(start = dimens.spaceM),
                        horizontalArrangement = Arrangement.End,
                    ) {
                        // Any icon comes before both the spinner and the text, so it stays visible
                        // while loading.
                        if (painter != null) {
                            Icon(
                                painter = painter,
                                contentDescription = null,
                                tint = valueColor,
                            )
                        }
                        // Progress replaces only the value text; the title and icon are
                        // unaffected.
                        if (isProgress) {
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .testTag("Button.progress")
                                    .padding(horizontal = dimens.spaceS)
                                    .size(dimens.buttonProgressSize),
                                color = colors.ink,
                                strokeWidth = dimens.buttonProgressStrokeWidth
                            )
                        } else {
                            // In single-line mode the value is limited to one ellipsised line with
                            // default alignment. Otherwise it may wrap without a line limit and is
                            // aligned to the end.
                            Text(
                                modifier = Modifier.testTag("ItemTextView.value"),
                                text = value,
                                color = valueColor,
                                textAlign = if (singleLine) null else TextAlign.End,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = if (singleLine) 1 else Int.MAX_VALUE,
                                style = typography.bodyMedium
                            )
                        }
                    }
                }
                // Inside the Box and after its start padding, the divider is indented and shares
                // the row's fixed height.
                if (hasDivider) ListItemDivider()
            }
        }
    }
}
