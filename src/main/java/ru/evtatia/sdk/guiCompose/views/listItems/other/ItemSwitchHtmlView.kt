/*
 * Puts HTML text and a themed switch side by side in a full-width row. The row has no click
 * handler of its own: only links in the text and the switch react to touch. The caller holds the
 * switch's state, passing checked in and receiving each toggle through onCheckedChange.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText

/** A list row of HTML text (links open) with a switch at its end. */
@Composable
fun ItemSwitchHtmlView(
    text: String,
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    style: TextStyle = YooTheme.typography.caption1,
    onCheckedChange: (Boolean) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = YooTheme.dimens.spaceM),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text all the width the switch leaves, so the switch keeps its own
        // size at the row's end.
        ClickableHtmlText(modifier = Modifier.weight(1f), text = text, style = style)
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            enabled = enabled,
            colors = SwitchDefaults.colors(checkedThumbColor = YooTheme.colors.theme.tint)
        )
    }
}
