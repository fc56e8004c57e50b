/*
 * Three snackbar looks for success, alert and normal notices that differ only in background color.
 * All three use the inverse text color and share one private layout, with padding and corner
 * radius from YooTheme.
 */
package ru.evtatia.sdk.guiCompose.views.notice

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import ru.evtatia.sdk.guiCompose.theme.YooTheme

@Composable
fun NoticeSuccessView(data: SnackbarData) =
    NoticeView(data, YooTheme.colors.theme.tint, YooTheme.colors.type.inverse)

@Composable
fun NoticeAlertView(data: SnackbarData) =
    NoticeView(data, YooTheme.colors.background.alert, YooTheme.colors.type.inverse)

@Composable
fun NoticeNormalView(data: SnackbarData) =
    NoticeView(data, YooTheme.colors.background.inverse, YooTheme.colors.type.inverse)

@Composable
private fun NoticeView(data: SnackbarData, background: Color, textColor: Color) {
    // The action slot is null when the notice has no action label, so Snackbar draws no button for
    // it.
    Snackbar(
        modifier = Modifier.padding(YooTheme.dimens.spaceM),
        containerColor = background,
        contentColor = textColor,
        shape = androidx.compose.foundation.shape.RoundedCornerShape(YooTheme.dimens.radiusM),
        action = data.visuals.actionLabel?.let { label ->
            {
                // performAction makes the pending showSnackbar call return ActionPerformed, and
                // that is how a tap reaches NoticeService's callback.
                TextButton(onClick = { data.performAction() }) {
                    Text(text = label, style = YooTheme.typography.bodyMedium, color = textColor)
                }
            }
        },
    ) {
        Text(text = data.visuals.message, style = YooTheme.typography.body, color = textColor)
    }
}
