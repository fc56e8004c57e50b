/*
 * Draws the phone-call screen inside the shared two-factor frame. Calling shows the sending
 * layout. Content shows code entry, the resend countdown or button, the next-way button and
 * optional help. The notice, when present, goes below either layout.
 */
package ru.evtatia.sdk.two_fa.phoneCall.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.utils.CodeConfirmContent
import ru.evtatia.sdk.two_fa.utils.CodeSendingContent
import ru.evtatia.sdk.two_fa.utils.ResendTimerButton
import ru.evtatia.sdk.two_fa.utils.TwoFaScreenFrame

@Composable
fun PhoneCallScreen(
    uiState: PhoneCallUiState,
    notice: String?,
    helpVisible: Boolean,
    onCodeChanged: (String) -> Unit,
    onCallAgain: () -> Unit,
    onNextSession: () -> Unit,
    onHelp: () -> Unit,
    onClose: () -> Unit,
) = TwoFaScreenFrame(onClose) {
    // The when covers both PhoneCallUiState types.
    when (uiState) {
        is PhoneCallUiState.Calling -> CodeSendingContent(uiState.error, onCallAgain)
        is PhoneCallUiState.Content -> {
            // The description gets the contact and the code length as its two format arguments.
            CodeConfirmContent(
                stringResource(R.string.two_fa_call_title),
                stringResource(R.string.two_fa_call_description, uiState.contact, uiState.codeLength),
                uiState.code,
                uiState.codeLength,
                uiState.error,
                uiState.isCodeEnabled,
                onCodeChanged
            )
            // While resendIn is above 0, a countdown shows instead of the button. For example, 75
            // shows as 01:15.
            ResendTimerButton(R.string.two_fa_call_again, R.string.two_fa_call_again_timer, uiState.resendIn, uiState.isProgress, onCallAgain)
            // Disabled while the code is being confirmed, so the user cannot switch ways
            // mid-check.
            FlatButtonView(stringResource(R.string.two_fa_next_session), Modifier.fillMaxWidth(), !uiState.isProgress, onNextSession)
            if (helpVisible) FlatButtonView(stringResource(R.string.two_fa_help), Modifier.fillMaxWidth(), onClick = onHelp)
        }
    }
    // A failure notice can show under either layout, including the error line of the Calling
    // state.
    if (notice != null) Text(notice, color = YooTheme.colors.type.alert, style = YooTheme.typography.caption1)
}
