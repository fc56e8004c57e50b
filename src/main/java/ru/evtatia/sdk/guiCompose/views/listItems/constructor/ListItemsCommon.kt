/*
 * Draws the list row divider in the theme divider colour at dividerHeight thickness, tagged
 * ListItem.divider for tests, after any modifier the caller passes.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Разделитель под строкой списка
 */
@Composable
fun ListItemDivider(modifier: Modifier = Modifier) {
    Divider(
        modifier = modifier.testTag("ListItem.divider"),
        color = YooTheme.colors.background.divider,
        thickness = YooTheme.dimens.dividerHeight,
    )
}
