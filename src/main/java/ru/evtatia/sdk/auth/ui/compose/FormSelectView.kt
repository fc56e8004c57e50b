/*
 * Draws a full-width, clickable profile field: a caption-styled title over a body-styled value.
 * When disabled, taps are ignored and only the value turns to the disabled colour.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/** A profile field: its [title] above its [value]; a disabled one is greyed and does not react. */
@Composable
fun FormSelectView(
    title: String,
    value: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // clickable comes before padding, so the touch area includes the padding around the texts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = YooTheme.dimens.spaceM, vertical = YooTheme.dimens.spaceS)
    ) {
        // The title keeps the secondary colour even when disabled.
        Text(title, style = YooTheme.typography.caption1, color = YooTheme.colors.type.secondary)
        Text(
            value,
            style = YooTheme.typography.body,
            color = if (enabled) YooTheme.colors.type.primary else YooTheme.colors.type.disable
        )
    }
}
