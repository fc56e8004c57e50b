package ru.evtatia.sdk.guiCompose.views.tabs

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * A tab bar that allows switching between multiple content views.
 *
 * @param tabs A list of tab names.
 * @param content A list of content views associated with each tab.
 * @param hasDivider Indicates if a divider should be displayed below the tabs (default: false).
 */
@Composable
fun TabBar(
    tabs: List<String>,
    content: List<@Composable () -> Unit>,
    hasDivider: Boolean = false
) {
    BaseTabBar(
        tabs = tabs,
        content = content,
        textStyle = YooTheme.typography.title3,
        hasDivider = hasDivider
    )
}

/**
 * A smaller version of the tab bar that allows switching between multiple content views.
 *
 * @param tabs A list of tab names.
 * @param content A list of content views associated with each tab.
 * @param hasDivider Indicates if a divider should be displayed below the tabs (default: false).
 */
@Composable
fun SmallTabBar(
    tabs: List<String>,
    content: List<@Composable () -> Unit>,
    hasDivider: Boolean = false
) {
    BaseTabBar(
        tabs = tabs,
        content = content,
        textStyle = YooTheme.typography.caption1,
        hasDivider = hasDivider
    )
}

/**
 * Base tab bar that provides the core functionality for switching between multiple content views.
 *
 * @param tabs A list of tab names.
 * @param content A list of content views associated with each tab.
 * @param textStyle Text style for tab names.
 * @param hasDivider Indicates if a divider should be displayed below the tabs (default: false).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BaseTabBar(
    tabs: List<String>,
    content: List<@Composable () -> Unit>,
    textStyle: TextStyle,
    hasDivider: Boolean = false
) {
    // The selection starts at the first tab and is kept only while this call stays in composition,
    // not across recreation.
    var tabIndex by remember { mutableStateOf(0) }

    Column {
        TabRow(
            selectedTabIndex = tabIndex,
            modifier = Modifier.fillMaxWidth(),
            backgroundColor = YooTheme.colors.theme.tintBg,
            indicator = {
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(it[tabIndex]),
                    height = 2.dp,
                    color = YooTheme.colors.theme.tint
                )
            },
            divider = { if (hasDivider) TabRowDefaults.Divider() },
            tabs = {
                tabs.forEachIndexed { index, name ->
                    Tab(
                        selected = tabIndex == index,
                        onClick = {
                            tabIndex = index
                        },
                        text = {
                            Text(
                                text = name,
                                style = textStyle.copy(color = Color.Unspecified)
                            )
                        },
                        selectedContentColor = YooTheme.colors.type.primary,
                        unselectedContentColor = YooTheme.colors.type.ghost
                    )
                }
            }
        )

        // There is one page per tab; every page shows its own tab's content
        val pagerState: PagerState = rememberPagerState(pageCount = { tabs.size })

        // Tab clicks scroll the pager, and the settled page is read back into tabIndex.
        LaunchedEffect(tabIndex) { pagerState.animateScrollToPage(tabIndex) }
        LaunchedEffect(pagerState.settledPage) { tabIndex = pagerState.settledPage }
        HorizontalPager(pagerState) { page ->
            // content needs at least as many entries as tabs, or selecting a later tab throws an
            // index error.
            content[page]()
        }
    }
}

/**
 * Lint flags composed blocks that read no composition state, and this one reads none.
 */
@SuppressLint("UnnecessaryComposedModifier")
private fun Modifier.tabIndicatorOffset(currentTabPosition: TabPosition): Modifier =
    composed {
        // The indicator is pinned to the bottom-left, then moved and sized to match the selected
        // tab. For example, a tab at left 120dp with width 120dp gives an indicator spanning 120dp
        // to 240dp.
        fillMaxWidth()
            .wrapContentSize(Alignment.BottomStart)
            .offset(x = currentTabPosition.left)
            .width(currentTabPosition.width)
    }
