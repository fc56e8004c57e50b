/*
 * Shows the nickname screen's cancel action as an uppercase text label in a top bar row, calling
 * onDeclineClick on tap with an unbounded ripple.
 */
package ru.evtatia.sdk.auth.nickname.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import java.util.Locale

/**
 * Кнопка отмены в верхней панели экрана nickname.
 * [onDeclineClick] вызывается по клику на кнопку.
 */
@Composable
fun RowScope.DeclineTopBarContent(onDeclineClick: () -> Unit) {
    // Remembered so the same interaction source survives recomposition and the ripple keeps
    // tracking presses.
    val interactionSource = remember { MutableInteractionSource() }
    // UI tests must match this literal tag exactly.
    val modifier = Modifier
        .testTag("NicknameScreenTestTags.declineButton")
        .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
            onClick = onDeclineClick
        )
    // Locale.ROOT keeps uppercasing independent of the device locale, so Turkish, for example,
    // does not map i to a dotted capital.
    Text(
        stringResource(R.string.auth_nickname_menu_cancel).uppercase(Locale.ROOT),
        modifier = modifier
    )
}
