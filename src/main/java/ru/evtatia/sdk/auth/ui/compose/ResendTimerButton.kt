/*
 * Renders a resend label that shows a mm:ss countdown until availableFrom has passed, then shows
 * the plain resend text and becomes clickable. Two remembered states tie it together: the
 * countdown text, written by the timer's tick callback, and a finished flag, set by the finish
 * callback and also recomputed from the clock on every composition.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.OffsetDateTime
import ru.evtatia.sdk.auth.utils.CountDownTimerManager
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
internal fun ResendTimerButton(
    modifier: Modifier,
    @StringRes textId: Int,
    @StringRes timerTextId: Int,
    availableFrom: OffsetDateTime,
    enabled: Boolean,
    onClick: () -> Unit,
) {

    // Remaining milliseconds are formatted as a Date, so 65000 ms shows as 01:05; the minutes
    // field wraps at 60.
    val timerFormat = SimpleDateFormat("mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    // Stays empty until the first tick, so the countdown string is first filled with an empty
    // value.
    val timerText = remember { mutableStateOf("") }
    val isTimerFinished = remember { mutableStateOf(false) }

    val onTick = remember(timerFormat) {
        { millis: Long -> timerText.value = timerFormat.format(Date(millis)) }
    }
    val onFinished = remember {
        { isTimerFinished.value = true }
    }

    // The timer stops when the button leaves the screen or the limit changes.
    DisposableEffect(availableFrom) {
        val timer = CountDownTimerManager(onTick = onTick, onFinish = onFinished)
        timer.startTimerIfNeed(availableFrom)
        onDispose { timer.cancelTimer() }
    }

    // Because this runs on every composition, the label unlocks as soon as availableFrom is in the
    // past, even without the finish callback.
    isTimerFinished.value = availableFrom.isBefore(OffsetDateTime.now())

    val textResend =
        if (isTimerFinished.value) stringResource(id = textId)
        else stringResource(id = timerTextId, timerText.value)

    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Clipping comes before clickable so the bounded ripple follows the rounded corners; both the
    // click and the link colour require the timer to be finished and the caller's enabled flag.
    Text(
        text = textResend,
        modifier = modifier
            .clip(RoundedCornerShape(YooTheme.dimens.radiusS))
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(bounded = true),
                enabled = isTimerFinished.value && enabled,
                onClick = onClick,
            )
            .padding(
                horizontal = YooTheme.dimens.spaceXS,
                vertical = YooTheme.dimens.spaceS,
            ),
        color = if (isTimerFinished.value && enabled) YooTheme.colors.theme.button.textLink
        else YooTheme.colors.type.disable,
        textAlign = TextAlign.Center,
        style = YooTheme.typography.bodyMedium,
    )
}
