/*
 * Centres a large faded icon in a column, with an optional title, description and action button
 * below it. Each optional part is left out entirely when its text is null.
 */
package ru.evtatia.sdk.guiCompose.views.emptystates

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView

/**
 * Пустое состояние экрана: крупная иконка, заголовок, описание и необязательная кнопка действия.
 * Кнопка видна, когда есть [actionText] и [showAction].
 */
@Composable
fun EmptyStateLargeView(
    icon: Painter,
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    actionText: String? = null,
    showAction: Boolean = true,
    onAction: () -> Unit = {},
) {
    // spacedBy with CenterVertically puts spaceXS between children and centres the group when the
    // column is taller than its content. The title's spaceM and the button's spaceXL top padding
    // add to that gap, so the gap from icon to title is spaceXS plus spaceM.
    Column(
        modifier = modifier.testTag("EmptyStateLargeView").padding(YooTheme.dimens.spaceM),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(YooTheme.dimens.spaceXS, Alignment.CenterVertically),
    ) {
        // A null contentDescription marks the icon as decorative for accessibility services.
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = Modifier.testTag("EmptyStateLargeView.icon").size(YooTheme.dimens.space6XL),
            tint = YooTheme.colors.theme.icon.symbolFade,
        )
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.testTag("EmptyStateLargeView.title").padding(top = YooTheme.dimens.spaceM),
                color = YooTheme.colors.type.primary,
                textAlign = TextAlign.Center,
                style = YooTheme.typography.title2,
            )
        }
        if (description != null) {
            Text(
                text = description,
                modifier = Modifier.testTag("EmptyStateLargeView.description"),
                color = YooTheme.colors.type.secondary,
                textAlign = TextAlign.Center,
                style = YooTheme.typography.body,
            )
        }
        // Both conditions are needed: showAction lets the caller hide the button while still
        // passing actionText. The default onAction does nothing, so a button shown without
        // onAction has no effect when tapped.
        if (actionText != null && showAction) {
            SecondaryButtonView(
                text = actionText,
                modifier = Modifier.padding(top = YooTheme.dimens.spaceXL),
                onClick = onAction,
            )
        }
    }
}
