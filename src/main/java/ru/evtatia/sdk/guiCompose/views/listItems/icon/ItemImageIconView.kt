/*
 * Lays out one full-width row in which the title takes all the width the trailing icon leaves. The
 * whole padded row, not just the text, answers taps. Spacing, type and text color come from
 * YooTheme, so the caller chooses only the icon's tint.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** A tappable list row: a title, and at its end an optional icon tinted [symbolColor]. */
@Composable
fun ItemImageIconView(
    title: String,
    icon: Painter?,
    symbolColor: Color,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // clickable comes before padding, so the touch area covers the padding as well.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = YooTheme.dimens.spaceM, vertical = YooTheme.dimens.spaceM),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            style = YooTheme.typography.body,
            color = YooTheme.colors.type.primary
        )
        // With a null icon the title stands alone in the row; contentDescription is null, so
        // screen readers skip the icon.
        if (icon != null) Icon(painter = icon, contentDescription = null, tint = symbolColor)
    }
}
