package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.theme.YooTheme
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonView

/**
 * Tells that the process has expired and offers to start it again ([onConfirm]); the title names
 * what ran out by [processType].
 */
@Composable
fun ExpireDialog(
    resourceMapper: ResourceMapper,
    processType: ProcessType,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    val title = when (processType) {
        ProcessType.PASSWORD_RECOVERY -> R.string.auth_expire_dialog_title_recovery
        ProcessType.CHANGE_EMAIL, ProcessType.CHANGE_PHONE, ProcessType.CHANGE_PASSWORD ->
            R.string.auth_expire_dialog_title_change
        else -> R.string.auth_expire_dialog_title
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        containerColor = YooTheme.colors.background.default,
        title = { Text(stringResource(title), style = YooTheme.typography.title3, color = YooTheme.colors.type.primary) },
        text = {
            Text(
                resourceMapper.map(FeatureFailure(RegistrationProcessError.ProcessExpired)),
                style = YooTheme.typography.body,
                color = YooTheme.colors.type.secondary
            )
        },
        confirmButton = {
            FlatButtonView(text = stringResource(R.string.auth_expire_dialog_restart), onClick = {
                onDismiss()
                onConfirm()
            })
        },
    )
}
