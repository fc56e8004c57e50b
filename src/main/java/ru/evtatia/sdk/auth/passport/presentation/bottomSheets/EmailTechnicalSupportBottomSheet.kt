/*
 * Shows a modal bottom sheet with explanatory text and one support button. Pressing the button
 * first calls onDismiss, then asks the system to open a feedback web form through an ACTION_VIEW
 * intent. If no activity can handle that intent, an alert Notice is sent to the caller's channel
 * instead. The caller owns the sheet state and the channel. The preview keeps a visibility flag in
 * local state: its button shows the sheet, and the dismissal callback clears the flag.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package ru.evtatia.sdk.auth.passport.presentation.bottomSheets

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.baseHost
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeColorsProvider
import ru.evtatia.sdk.auth.acceptTerms.presentation.ThemeTextStyleHelper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.buttons.PrimaryButtonView
import ru.evtatia.sdk.guiCompose.views.notice.Notice

/**
 * The form address is built once, when this top-level value is initialized, from whatever baseHost
 * holds at that moment.
 */
private val FEEDBACK_URL = "https://forms.$baseHost/form/novyj-centr-avtorizacii-reshenie-problem"

@Composable
fun EmailTechnicalSupportBottomSheet(
    data: EmailTechnicalSupportBottomSheetData,
    sheetState: SheetState,
    notices: Channel<Notice>,
    onDismiss: () -> Unit,
) {

    // The context is read during composition so that the click lambda can later start an activity
    // and load strings outside composition.
    val context = LocalContext.current

    YmModalBottomSheet(
        sheetState = sheetState,
        onDismiss = onDismiss
    ) {
        Text(
            text = data.explanationText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    top = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                ),
            style = YooTheme.typography.body.copy(
                color = ThemeTextStyleHelper.textColor(theme = YooTheme)
            ),
        )
        PrimaryButtonView(
            text = stringResource(R.string.auth_email_confirm_support_button),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = YooTheme.dimens.spaceM,
                    end = YooTheme.dimens.spaceM,
                    bottom = YooTheme.dimens.spaceM
                )
        ) {
            // onDismiss runs before the launch attempt, so the sheet closes whether or not a
            // browser is found.
            onDismiss()
            try {
                // An implicit ACTION_VIEW intent with a web URI lets the system pick a handling
                // app; no chooser is forced here.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(FEEDBACK_URL))
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // trySend never suspends, which suits this non-suspending click handler. If the
                // channel cannot take the element right away, the alert is dropped rather than
                // waited on.
                notices.trySend(
                    Notice.alert(
                        context.getString(R.string.auth_error_no_browser)
                    )
                )
            }
        }
    }
}


@Preview(showBackground = true)
@Composable
private fun EmailTechnicalSupportBottomSheetPreview() {
    // Состояние для управления видимостью шторки
    var isVisible by remember { mutableStateOf(false) }

    val sheetState = rememberModalBottomSheetState()
    val coroutineScope = rememberCoroutineScope()

    // remember keeps a single channel instance across recompositions, so every send goes to the
    // same channel.
    val notices = remember { Channel<Notice>() }

    YooTheme(darkTheme = false) {
        Scaffold {
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(
                        color = ThemeColorsProvider.backgroundColor(theme = YooTheme),
                        shape = RectangleShape
                    ),
                contentAlignment = Alignment.Center,
            ) {
                PrimaryButtonView(
                    text = "Показать шторку"
                ) {
                    isVisible = true
                }
            }
        }
        // The sheet is in composition only while isVisible is true. The preview button sets the
        // flag and the dismissal block resets it.
        if (isVisible) {
            val data = EmailTechnicalSupportBottomSheetData(
                explanationText = stringResource(R.string.auth_password_recovery_dialog_title)
            )
            EmailTechnicalSupportBottomSheet(
                data = data,
                sheetState = sheetState,
                notices = notices
            ) {
                // dismiss receives the sheet state and the coroutine scope. The block that resets
                // isVisible is passed as its trailing argument.
                dismiss(state = sheetState, scope = coroutineScope) {
                    isVisible = false
                }
            }
        }
    }
}
