package ru.evtatia.sdk.two_fa.utils

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.SecondaryButtonView

/** Asks for a new code ([text]) once the server's wait of [resendIn] seconds is over; till then shows the time left ([timerText]). */
@Composable
internal fun ResendTimerButton(@StringRes text: Int, @StringRes timerText: Int, resendIn: Int, isProgress: Boolean, onClick: () -> Unit) =
    if (resendIn > 0) Text(
        stringResource(timerText, "%02d:%02d".format(resendIn / 60, resendIn % 60)), Modifier.fillMaxWidth(),
        color = YooTheme.colors.type.secondary, textAlign = TextAlign.Center, style = YooTheme.typography.body
    )
    else SecondaryButtonView(stringResource(text), Modifier.fillMaxWidth(), !isProgress, isProgress, onClick)
