/*
 * Shows a confirmation dialog: a Compose Dialog holding a rounded card with an optional title, the
 * message and a right-aligned row of flat buttons. Each way out runs its own callback and then
 * onDismissRequest, so the caller has one place to stop showing the dialog. dialogCentering
 * switches the text alignment and the column's horizontal alignment together.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButton
import ru.evtatia.sdk.guiCompose.views.buttons.FlatSecondaryButtonView
import androidx.compose.material.ButtonDefaults
import androidx.compose.ui.graphics.Color

/**
 * Диалог подтверждения: заголовок, текст, кнопка действия и необязательная кнопка отмены.
 * Отмена и нажатие вне диалога вызывают [onNegativeClick], затем [onDismissRequest]; действие —
 * [onPositiveClick], затем [onDismissRequest].
 */
@Composable
fun YmAlertDialog(
    message: String,
    positiveButtonText: String,
    onPositiveClick: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    title: String? = null,
    negativeButtonText: String? = null,
    onNegativeClick: () -> Unit = {},
    isDestructive: Boolean = false,
    dialogCentering: Boolean = false,
) {
    // Shared by the title and the message, so both follow dialogCentering the same way.
    val textAlign = if (dialogCentering) TextAlign.Center else TextAlign.Start
    // A back press or an outside tap counts as cancelling. onNegativeClick runs even when no
    // negative button is shown, and with its default empty lambda only onDismissRequest has an
    // effect.
    Dialog(onDismissRequest = { onNegativeClick(); onDismissRequest() }) {
        // The caller's modifier goes first. The width is capped at ymAlertDialogWidth, the clip
        // precedes the background so radiusDialog rounds the corners, and spaceXL padding insets
        // everything inside the fill.
        Column(
            modifier = modifier
                .testTag("YmAlertDialog")
                .widthIn(max = YooTheme.dimens.ymAlertDialogWidth)
                .clip(RoundedCornerShape(YooTheme.dimens.radiusDialog))
                .background(YooTheme.colors.theme.tintBg)
                .padding(YooTheme.dimens.spaceXL),
            horizontalAlignment = if (dialogCentering) Alignment.CenterHorizontally else Alignment.Start,
        ) {
            // Without a title the message starts the card directly, with no leftover spaceXS gap
            // above it.
            if (title != null) {
                Text(
                    text = title,
                    modifier = Modifier.testTag("YmAlertDialog.title").padding(bottom = YooTheme.dimens.spaceXS),
                    color = YooTheme.colors.type.primary,
                    textAlign = textAlign,
                    style = YooTheme.typography.title3,
                )
            }
            Text(
                text = message,
                modifier = Modifier.testTag("YmAlertDialog.message"),
                color = YooTheme.colors.type.secondary,
                textAlign = textAlign,
                style = YooTheme.typography.body,
            )
            // spacedBy with Alignment.End packs the buttons against the right edge with spaceXS
            // between them. The negative button, when present, therefore sits to the left of the
            // positive one. The spaceM top padding separates the row from the message.
            Row(
                modifier = Modifier.fillMaxWidth().padding(top = YooTheme.dimens.spaceM),
                horizontalArrangement = Arrangement.spacedBy(YooTheme.dimens.spaceXS, Alignment.End),
            ) {
                if (negativeButtonText != null) {
                    FlatSecondaryButtonView(
                        text = negativeButtonText,
                        modifier = Modifier.testTag("YmAlertDialog.negative"),
                        onClick = { onNegativeClick(); onDismissRequest() },
                    )
                }
                // The text turns to the alert colour for destructive actions and uses the tint
                // otherwise, and the background stays transparent.
                FlatButton(
                    text = positiveButtonText,
                    modifier = Modifier.testTag("YmAlertDialog.positive"),
                    buttonsColors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = if (isDestructive) YooTheme.colors.type.alert else YooTheme.colors.theme.tint,
                    ),
                    enabled = true,
                    onClick = { onPositiveClick(); onDismissRequest() },
                )
            }
        }
    }
}
