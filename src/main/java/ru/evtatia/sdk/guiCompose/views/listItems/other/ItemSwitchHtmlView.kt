package ru.evtatia.sdk.guiCompose.views.listItems.other

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText

/**
 * Строка с HTML-текстом (ссылки открываются) и переключателем справа
 */
@Composable
fun ItemSwitchHtmlView(
    text: String,
    checked: Boolean,
    onCheckChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    textStyle: TextStyle = YooTheme.typography.body,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = YooTheme.dimens.spaceM),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ClickableHtmlText(
            modifier = Modifier.weight(1f).padding(end = YooTheme.dimens.spaceM),
            text = text,
            style = textStyle.copy(color = if (enabled) YooTheme.colors.type.primary else YooTheme.colors.type.ghost),
        )
        Switch(
            checked = checked,
            onCheckedChange = onCheckChanged,
            modifier = Modifier.testTag("ItemSwitchHtmlView.switch"),
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = YooTheme.colors.theme.tint,
                checkedTrackColor = YooTheme.colors.theme.tintFade,
            ),
        )
    }
}
