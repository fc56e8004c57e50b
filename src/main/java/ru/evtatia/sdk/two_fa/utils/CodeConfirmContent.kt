/*
 * Holds the composables shared by the two-factor screens: the frame with its close bar and
 * scrolling column, the code-entry block, and the block shown while a code is being sent. The
 * blocks emit their views one after another, so the frame's column spaces them.
 */
package ru.evtatia.sdk.two_fa.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputView
import ru.evtatia.sdk.guiCompose.views.headlines.HeadlinePrimaryLargeView
import ru.evtatia.sdk.guiCompose.views.topbar.TopBarDefault
import ru.evtatia.sdk.two_fa.R

/** A two-factor screen's frame: the top bar that closes the confirmation, and its content. */
@Composable
internal fun TwoFaScreenFrame(onClose: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    // The outer column fills the screen. Only the inner column scrolls, so the top bar stays
    // fixed.
    Column(Modifier.fillMaxSize().background(YooTheme.colors.theme.tintBg)) {
        // The navigation icon closes the confirmation through onClose.
        TopBarDefault(
            title = stringResource(R.string.two_fa_title),
            navigationIcon = painterResource(R.drawable.ic_close_m),
            onNavigationClick = onClose,
        )
        // Every view the content emits gets the same spaceM gap and padding.
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(YooTheme.dimens.spaceM),
            verticalArrangement = Arrangement.spacedBy(YooTheme.dimens.spaceM),
            content = content
        )
    }
}

/** Code entry: title, where the code went, the code field and the line under it. */
@Composable
internal fun CodeConfirmContent(
    title: String,
    description: String,
    code: String,
    codeLength: Int,
    error: String?,
    codeEnabled: Boolean,
    onCodeChanged: (String) -> Unit,
) {
    HeadlinePrimaryLargeView(title)
    Text(description, color = YooTheme.colors.type.secondary, style = YooTheme.typography.body)
    // The field takes codeLength, and enabled is false while a code is being confirmed or no
    // attempts are left.
    ConfirmCodeInputView(code, codeLength, onCodeChanged, enabled = codeEnabled)
    // The error line shows only when there is an error, as with a wrong code.
    if (error != null) Text(error, color = YooTheme.colors.type.alert, style = YooTheme.typography.caption1)
}

/** Shown while a code is being sent, or when sending failed with [error] and can be retried. */
@Composable
internal fun CodeSendingContent(error: String?, onRetry: () -> Unit) {
    // Without an error this shows the loading text. With an error, the error text takes the
    // loading text's place.
    Text(error ?: stringResource(R.string.two_fa_loading), color = YooTheme.colors.type.secondary, style = YooTheme.typography.body)
    // The retry button shows only after sending has failed.
    if (error != null) PrimaryButtonView(stringResource(R.string.two_fa_retry), Modifier.fillMaxWidth(), onClick = onRetry)
}
