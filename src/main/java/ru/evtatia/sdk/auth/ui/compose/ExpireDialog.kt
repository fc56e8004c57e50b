/*
 * Shows an alert that a process has expired, with one restart button. The title is chosen by
 * processType, and the message comes from ResourceMapper for ProcessExpired, so it matches that
 * error's text elsewhere.
 */
package ru.evtatia.sdk.auth.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.api.ProcessType
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialog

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
    // Password recovery and the three change flows get their own titles; every other process type
    // gets the generic one.
    val title = when (processType) {
        ProcessType.PASSWORD_RECOVERY -> R.string.auth_expire_dialog_title_recovery
        ProcessType.CHANGE_EMAIL, ProcessType.CHANGE_PHONE, ProcessType.CHANGE_PASSWORD ->
            R.string.auth_expire_dialog_title_change
        else -> R.string.auth_expire_dialog_title
    }
    // On restart the dialog is dismissed first and then onConfirm runs; a tap outside or a back
    // press only dismisses it.
    YmAlertDialog(
        title = stringResource(title),
        message = resourceMapper.map(FeatureFailure(RegistrationProcessError.ProcessExpired)),
        positiveButtonText = stringResource(R.string.auth_expire_dialog_restart),
        onPositiveClick = {
            onDismiss()
            onConfirm()
        },
        onDismissRequest = onDismiss,
    )
}
