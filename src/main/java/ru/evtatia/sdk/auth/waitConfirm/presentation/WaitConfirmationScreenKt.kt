/*
 * Renders a modal bottom sheet that asks the user to wait for confirmation and counts down to the
 * state's estimated time. A remembered text state is written by the onTick formatter and read by
 * the timer line, so each tick recomposes the sheet. A CountDownTimerManager created inside a
 * DisposableEffect keyed by the estimation drives the countdown and also receives onDismiss. The
 * same onDismiss closes the sheet from the sheet itself and from the OK button.
 */
package ru.evtatia.sdk.auth.waitConfirm.presentation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.utils.CountDownTimerManager
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WaitConfirmationScreen(
    state: WaitConfirmationUiState.Content,
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    val context = LocalContext.current

    // Empty until the first tick, so the timer line is first formatted with an empty argument.
    val timerText = remember { mutableStateOf("") }

    // Shows minutes and seconds, or only seconds when less than a minute is left
    val onTick = { timeToFinish: Long ->
        val timeInSec = timeToFinish / ONE_SECOND_MS
        val minutes = timeInSec / ONE_MINUTE_S
        val seconds = timeInSec % ONE_MINUTE_S
        timerText.value = when (minutes) {
            // Integer division truncates. 95_500 ms gives 95 s, which is minutes 1 and seconds 35,
            // so the minutes-and-seconds string is used. 42_000 ms gives minutes 0, so the
            // seconds-only string gets 42.
            0L -> context.getString(
                    R.string.auth_wait_confirmation_timer_seconds, seconds
                )
            else -> context.getString(
                    R.string.auth_wait_confirmation_timer_minutes_seconds,
                    minutes,
                    seconds
            )
        }
    }

    // One timer is started per estimation, as in ResendTimerButton, and stopped when the sheet
    // leaves. It receives the same onDismiss that the sheet and the button use.
    DisposableEffect(state.estimation) {
        // onTick and onDismiss are captured when this effect first runs, so a different onDismiss
        // passed later without a new estimation is never seen by the timer.
        val timer = CountDownTimerManager(onTick, onDismiss)
        timer.startTimerIfNeed(state.estimation)
        onDispose { timer.cancelTimer() }
    }

    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss,
    ) {
        val theme = YooTheme

        Column(
            modifier = Modifier.padding(theme.dimens.spaceM),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.auth_wait_confirmation_title),
                style = theme.typography.title1,
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = theme.dimens.spaceM),
                text = stringResource(id = R.string.auth_wait_confirmation_content),
                style = theme.typography.body,
            )

            // The formatted countdown goes into the timer template, and the space4XL padding
            // separates it from the explanation above.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = theme.dimens.space4XL),
                text = stringResource(R.string.auth_wait_confirmation_timer, timerText.value),
                style = theme.typography.body,
            )
        }

        // This follows the Column in the sheet content and calls onDismiss directly, so the caller
        // decides how the sheet closes.
        PrimaryButtonView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = theme.dimens.spaceM,
                    end = theme.dimens.spaceM,
                    bottom = theme.dimens.spaceM,
                ),
            text = stringResource(id = R.string.auth_wait_confirmation_ok),
            onClick = onDismiss
        )
    }
}

/**
 * Used only by onTick to split milliseconds into minutes and seconds.
 */
private const val ONE_MINUTE_S = 60
private const val ONE_SECOND_MS = 1000
