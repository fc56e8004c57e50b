package ru.evtatia.sdk.guiCompose.views.listItems.icon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.LeftElement
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItem
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType

/**
 * Строка-действие с акцентным текстом
 */
@Composable
fun ItemValueIconView(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Default(title = text, textType = TextType.TINT, singleLine = true),
    modifier = modifier,
    onClick = onClick,
)

/**
 * Строка с векторной иконкой слева, закрашенной [symbolColor]
 */
@Composable
fun ItemImageIconView(
    title: String,
    icon: Painter,
    modifier: Modifier = Modifier,
    symbolColor: Color = YooTheme.colors.theme.icon.symbolDefault,
    onClick: (() -> Unit)? = null,
) = ListItem(
    contentElement = ContentElement.Default(title = title, singleLine = true),
    modifier = modifier,
    leftElement = LeftElement.Vector(painter = icon, painterColor = symbolColor),
    onClick = onClick,
)
