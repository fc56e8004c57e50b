/*
 * Builds top app bars in three public forms that all lead into one private TopBar: a title bar, an
 * inverse title bar, and a bar with caller content. TitleTopBar turns the title into content.
 * TopBar then lays out the navigation icon, the content and the actions inside a TopAppBar, under
 * a ripple theme chosen by isInverse. Default colors and the back icon come from YooTheme and
 * resources, and each call can override any of them.
 */
package ru.evtatia.sdk.guiCompose.views.topbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.R
import ru.evtatia.sdk.guiCompose.theme.RippleTheme
import ru.evtatia.sdk.guiCompose.theme.RippleType
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Верхняя панель с заголовком, кнопкой навигации (по умолчанию «назад») и действиями справа
 */
@Composable
fun TopBarDefault(
    title: String?,
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.ic_back_m),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = YooTheme.colors.theme.tintBg,
    contentColor: Color = YooTheme.colors.theme.tint,
    withElevation: Boolean = false,
) = TitleTopBar(
    title, modifier, navigationIcon, navigationContentDescription, onNavigationClick, actions,
    backgroundColor, contentColor, withElevation, isInverse = false
)

/**
 * Верхняя панель на тёмном фоне: заголовок и иконки цвета фона страницы
 */
@Composable
fun TopBarDefaultInverse(
    title: String?,
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.ic_back_m),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = YooTheme.colors.background.inverse,
    contentColor: Color = YooTheme.colors.type.inverse,
    withElevation: Boolean = false,
) = TitleTopBar(
    title, modifier, navigationIcon, navigationContentDescription, onNavigationClick, actions,
    backgroundColor, contentColor, withElevation, isInverse = true
)

/**
 * Верхняя панель со своим содержимым вместо заголовка
 */
@Composable
fun TopBarDefault(
    modifier: Modifier = Modifier,
    navigationIcon: Painter? = painterResource(R.drawable.ic_back_m),
    navigationContentDescription: String? = null,
    onNavigationClick: () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = YooTheme.colors.theme.tintBg,
    contentColor: Color = YooTheme.colors.theme.tint,
    withElevation: Boolean = false,
) = TopBar(
    modifier, navigationIcon, navigationContentDescription, onNavigationClick, content, actions,
    backgroundColor, contentColor, withElevation, isInverse = false
)

/**
 * Shared by both title bars; isInverse is passed on so that the ripple and the title's color
 * follow the same choice.
 */
@Composable
private fun TitleTopBar(
    title: String?,
    modifier: Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    withElevation: Boolean,
    isInverse: Boolean,
) = TopBar(
    modifier, navigationIcon, navigationContentDescription, onNavigationClick,
    content = {
        // A null title draws no text; navigation and actions stay. Only the inverse bar ties
        // the title to contentColor.
        if (title != null) {
            // weight(1f) lets the title fill what the navigation icon leaves in the first row, and
            // the end padding keeps it away from the actions. A long title is cut with an ellipsis
            // on one line.
            Text(
                text = title,
                modifier = Modifier.testTag("TopBar.title").weight(1f).padding(end = YooTheme.dimens.spaceM),
                color = if (isInverse) contentColor else YooTheme.colors.type.primary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = YooTheme.typography.title3,
            )
        }
    },
    actions, backgroundColor, contentColor, withElevation, isInverse
)

/**
 * The ripple is picked from isInverse and wraps the whole bar: AlwaysBlack for inverse bars,
 * Colored for the others.
 */
@Composable
private fun TopBar(
    modifier: Modifier,
    navigationIcon: Painter?,
    navigationContentDescription: String?,
    onNavigationClick: () -> Unit,
    content: @Composable RowScope.() -> Unit,
    actions: @Composable RowScope.() -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    withElevation: Boolean,
    isInverse: Boolean,
) = RippleTheme(if (isInverse) RippleType.AlwaysBlack else RippleType.Colored) {
    // Elevation is zero unless withElevation is set. Test tags on the bar, the title and the
    // navigation icon let UI tests address each part.
    TopAppBar(
        modifier = modifier.testTag("TopBar"),
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        elevation = if (withElevation) YooTheme.dimens.elevationS else 0.dp,
        contentPadding = PaddingValues(horizontal = YooTheme.dimens.spaceM),
    ) {
        // Providing contentColor at full alpha means icons and text the caller places in content
        // or actions take this color without being given it directly.
        CompositionLocalProvider(LocalContentColor provides contentColor, LocalContentAlpha provides ContentAlpha.high) {
            // This row takes all the width the actions row leaves and holds the navigation icon
            // followed by the content; the actions row sits at the end with spaceM between its
            // items.
            Row(Modifier.fillMaxHeight().weight(1f), verticalAlignment = Alignment.CenterVertically) {
                // A null navigationIcon drops both the icon and its spacer, so the content starts
                // right at the bar's padding.
                if (navigationIcon != null) {
                    // An unbounded ripple draws beyond the icon's bounds; the interaction source
                    // is remembered so that it survives recomposition.
                    Icon(
                        painter = navigationIcon,
                        contentDescription = navigationContentDescription,
                        modifier = Modifier
                            .testTag("TopBar.navigation")
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onNavigationClick,
                            ),
                        tint = contentColor,
                    )
                    // space2XL separates the icon from the title or content.
                    Spacer(Modifier.width(YooTheme.dimens.space2XL))
                }
                // content runs in this row's RowScope, so it can use weight too; the title bars
                // pass TitleTopBar's Text here.
                content()
            }
            // actions is passed straight in as the Row's content, so each composable it emits
            // becomes one spaced item.
            Row(
                Modifier.fillMaxHeight(),
                horizontalArrangement = Arrangement.spacedBy(YooTheme.dimens.spaceM),
                verticalAlignment = Alignment.CenterVertically,
                content = actions,
            )
        }
    }
}
