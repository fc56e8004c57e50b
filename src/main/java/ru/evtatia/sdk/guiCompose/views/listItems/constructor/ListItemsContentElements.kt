/*
 * Models and draws the main text of a list row. TextType names a colour role, ContentElement holds
 * either one title or a title with a subtitle, and ListItemContent bundles a whole row's data. The
 * title and subtitle helpers build a TextStyle from the theme and pass it to ListItemText, which
 * picks plain or HTML text. View dispatches on the ContentElement subtype.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.text.ClickableHtmlText

/**
 * Цвет заголовка строки списка
 */
enum class TextType { PRIMARY, SECONDARY, TINT, ALERT, GHOST }

/**
 * Основное содержимое строки списка: одна строка ([Default]) или заголовок с подзаголовком ([Large])
 */
sealed class ContentElement {
    abstract val title: String

    /**
     * One title line coloured by textType. It wraps freely unless singleLine is set.
     */
    data class Default(
        override val title: String,
        val textType: TextType = TextType.PRIMARY,
        val singleLine: Boolean = false,
    ) : ContentElement()

    /**
     * A title and a subtitle, both clipped to one line by View. htmlTextEnabled applies to both
     * texts at once.
     */
    data class Large(
        override val title: String,
        val subtitle: String,
        val titleType: TextType = TextType.PRIMARY,
        val htmlTextEnabled: Boolean = false,
    ) : ContentElement()
}

/**
 * Данные строки списка для [ListItem]
 */
data class ListItemContent(
    val contentElement: ContentElement,
    val leftElement: LeftElement? = null,
    val rightElement: RightElement? = null,
    val enabled: Boolean = true,
    val hasDivider: Boolean = false,
    val onClick: (() -> Unit)? = null,
)

/**
 * This is Composable because each colour role is read from the current YooTheme.
 */
@Composable
private fun TextType.color(): Color = when (this) {
    TextType.PRIMARY -> YooTheme.colors.type.primary
    TextType.SECONDARY -> YooTheme.colors.type.secondary
    TextType.TINT -> YooTheme.colors.theme.tint
    TextType.ALERT -> YooTheme.colors.type.alert
    TextType.GHOST -> YooTheme.colors.type.ghost
}

/**
 * An explicit color wins over textType. With color null and ALERT, the result is body text in the
 * alert colour; any non-null color ignores textType.
 */
@Composable
fun ListItemTitleText(
    text: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.PRIMARY,
    singleLine: Boolean = false,
    htmlTextEnabled: Boolean = false,
    color: Color? = null,
) = ListItemText(text, modifier.testTag("ListItem.title"), YooTheme.typography.body.copy(color = color ?: textType.color()), singleLine, htmlTextEnabled)

/**
 * Caption1 text in the secondary colour unless color is given.
 */
@Composable
fun ListItemSubtitleText(
    text: String,
    modifier: Modifier = Modifier,
    singleLine: Boolean = false,
    htmlTextEnabled: Boolean = false,
    color: Color? = null,
) = ListItemText(
    text, modifier.testTag("ListItem.subtitle"),
    YooTheme.typography.caption1.copy(color = color ?: YooTheme.colors.type.secondary), singleLine, htmlTextEnabled
)

@Composable
private fun ListItemText(text: String, modifier: Modifier, style: TextStyle, singleLine: Boolean, htmlTextEnabled: Boolean) {
    // Int.MAX_VALUE means no line limit, so multi-line text is never cut by a line count.
    val maxLines = if (singleLine) 1 else Int.MAX_VALUE
    if (htmlTextEnabled) {
        ClickableHtmlText(modifier = modifier, text = text, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
    } else {
        Text(text = text, modifier = modifier, style = style, maxLines = maxLines, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Рисует основное содержимое строки
 */
@Composable
fun View(element: ContentElement, modifier: Modifier = Modifier) = when (element) {
    is ContentElement.Default -> ListItemTitleText(
        text = element.title, modifier = modifier, textType = element.textType, singleLine = element.singleLine
    )
    is ContentElement.Large -> Column(modifier, verticalArrangement = Arrangement.spacedBy(YooTheme.dimens.space3XS)) {
        // In the Large case the caller's modifier goes on the Column, not on the texts, and the
        // two lines sit space3XS apart.
        ListItemTitleText(element.title, textType = element.titleType, singleLine = true, htmlTextEnabled = element.htmlTextEnabled)
        ListItemSubtitleText(element.subtitle, singleLine = true, htmlTextEnabled = element.htmlTextEnabled)
    }
}
