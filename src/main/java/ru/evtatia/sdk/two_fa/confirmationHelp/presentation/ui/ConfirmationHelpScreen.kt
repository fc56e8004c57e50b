/*
 * Shows help for a code that has not come: a headline, a text chosen by the session type, and a
 * button back; the back button and the frame's close both call onBack.
 */
package ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.two_fa.R
import ru.evtatia.sdk.two_fa.domain.SessionType
import ru.evtatia.sdk.two_fa.utils.TwoFaScreenFrame

/** What to do when the code of [sessionType] does not come. */
data class ConfirmationHelpUiState(val sessionType: SessionType) {
    /**
     * Maps each SessionType to its help string; the when is exhaustive, so a new type does not
     * compile until it is added here.
     */
    val description: Int
        get() = when (sessionType) {
            SessionType.SMS -> R.string.two_fa_help_sms
            SessionType.EMAIL -> R.string.two_fa_help_email
            SessionType.PHONE_CALL -> R.string.two_fa_help_call
        }
}

@Composable
fun ConfirmationHelpScreen(uiState: ConfirmationHelpUiState, onBack: () -> Unit) = TwoFaScreenFrame(onBack) {
    HeadlinePrimaryLargeView(stringResource(R.string.two_fa_help))
    Text(stringResource(uiState.description), color = YooTheme.colors.type.primary, style = YooTheme.typography.body)
    PrimaryButtonView(stringResource(R.string.two_fa_help_back), Modifier.fillMaxWidth(), onClick = onBack)
}
