/*
 * Defines the elements that can sit at a row's right edge and draws them. In a disabled row, each
 * element's colour is swapped for the faded symbol colour, except the tag, which is turned off
 * instead. Text elements reuse the list title and subtitle helpers, always on a single line.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.tags.TagButton
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType

/**
 * Элемент справа в строке списка
 */
sealed class RightElement {
    /** Стрелка перехода */
    object Action : RightElement()

    data class Detail(val value: String, val subvalue: String? = null) : RightElement()

    data class Bonus(val value: String) : RightElement()

    data class Link(val text: String) : RightElement()

    /**
     * The tag is drawn enabled only when both the row and the tag itself are enabled.
     */
    data class Tag(val text: String, val enabled: Boolean = true, val type: TagButtonType = TagButtonType.NORMAL) : RightElement()

    /**
     * Without a tint the icon uses the default symbol colour, and a disabled row replaces any tint
     * with the faded colour.
     */
    data class Icon(val painter: Painter, val tint: Color? = null, val badge: Painter? = null) : RightElement()
}

/**
 * Рисует элемент справа; выключенная строка приглушает его цвет
 */
@Composable
fun View(element: RightElement, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // Read once and shared by every branch as the disabled colour.
    val fade = YooTheme.colors.theme.icon.symbolFade
    when (element) {
        // The back drawable, rotated 180 degrees, serves as the forward arrow. It is always faded,
        // whether the row is enabled or not.
        RightElement.Action -> Icon(
            painter = painterResource(R.drawable.ic_back_m),
            contentDescription = null,
            modifier = modifier.size(YooTheme.dimens.imageSizeS).rotate(180f),
            tint = fade,
        )
        is RightElement.Detail -> Column(modifier, horizontalAlignment = Alignment.End) {
            // Passing null lets ListItemTitleText fall back to its textType colour, here the
            // default primary.
            ListItemTitleText(element.value, singleLine = true, color = if (enabled) null else fade)
            element.subvalue?.let { ListItemSubtitleText(it, singleLine = true, color = if (enabled) null else fade) }
        }
        is RightElement.Bonus -> ListItemTitleText(element.value, modifier, TextType.TINT, singleLine = true, color = if (enabled) null else fade)
        is RightElement.Link -> ListItemTitleText(
            element.text, modifier, singleLine = true, color = if (enabled) YooTheme.colors.theme.button.textLink else fade
        )
        is RightElement.Tag -> TagButton(element.text, modifier, enabled && element.enabled, element.type)
        is RightElement.Icon -> Icon(
            painter = element.painter,
            contentDescription = null,
            modifier = modifier.size(YooTheme.dimens.imageSizeS),
            tint = if (enabled) element.tint ?: YooTheme.colors.theme.icon.symbolDefault else fade,
        )
    }
}
