/*
 * Renders a progress list item with a tinted chip: title, subtitle, progress and onClick go to
 * ItemProgressView, and value becomes the chip's text.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.views.chips.ChipView
import ru.evtatia.sdk.guiCompose.views.chips.ChipViewStyle

@Composable
fun ItemTagProgressView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    progress: Float = 0f,
    loading: Boolean = false,
    onClick: () -> Unit = {}
) {
    ItemProgressView(
        title = title,
        modifier = modifier,
        subtitle = subtitle,
        progress = progress,
        onClick = onClick
    ) {
        // Passed to ItemProgressView as its content lambda, so that view decides where the chip
        // appears.
        ChipView(text = value, style = ChipViewStyle.Tint)
    }
}
