package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.linkColor

/**
 * A view for small values of links.
 *
 * @param title The title.
 * @param value The linked value.
 * @param modifier Modifier default modifier.
 * @param color The color value.
 * @param enabled [Boolean.true] if item clickable.
 * @param onClick Action that call when item click.
 */
@Composable
internal fun ItemLinkView(
    title: String,
    value: String,
    modifier: Modifier = Modifier,
    color: Color = YooTheme.linkColor,
    enabled: Boolean = false,
    onClick: () -> Unit = {}
) {
    // This passes every argument through to ItemTextView unchanged. Note that enabled defaults to
    // false here.
    ItemTextView(
        title = title,
        value = value,
        modifier = modifier,
        valueColor = color,
        enabled = enabled,
        onClick = onClick
    )
}
