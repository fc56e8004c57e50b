/*
 * Draws a left-aligned row of small circular dots under a pager and highlights the one for the
 * current page. PagerIndicator emits one box per counted page and asks getColor for each fill.
 * getColor reads PagerState.currentPage, so the dots recompose when the pager settles on another
 * page.
 */
package ru.evtatia.sdk.guiCompose.views.pagers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun PagerIndicator(state: PagerState, count: Int, type: PageIndicatorType = PageIndicatorType.DEFAULT) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // count is used as given and is not checked against the pager's page count. Zero draws an
        // empty row, and if currentPage is not below count, no dot is highlighted.
        repeat(count) {
            // Padding comes before clip, background and size, so each dot is a spaceXS circle with
            // a transparent space2XS margin on every side.
            Box(
                modifier = Modifier
                    .padding(YooTheme.dimens.space2XS)
                    .clip(CircleShape)
                    .background(
                        getColor(state, it, type)
                    )
                    .size(YooTheme.dimens.spaceXS),
            )
        }
    }
}

/**
 * Only the dot whose index equals currentPage gets the type color; every other dot gets the
 * matching ripple background. INVERSE switches both colors to their inverse theme variants.
 */
@Composable
private fun getColor(state: PagerState, index: Int, type: PageIndicatorType): Color {
    return when (type) {
        PageIndicatorType.INVERSE -> {
            if (state.currentPage == index) YooTheme.colors.type.inverse else YooTheme.colors.background.actionRippleInverse
        }
        PageIndicatorType.DEFAULT -> {
            if (state.currentPage == index) YooTheme.colors.type.primary else YooTheme.colors.background.actionRipple
        }
    }
}
