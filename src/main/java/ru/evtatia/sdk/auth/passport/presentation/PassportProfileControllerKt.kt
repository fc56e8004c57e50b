/*
 * Connects the passport profile view model to its screen, turning each effect into a notice,
 * bottom sheet, dialog, activity launch, navigation step or activity finish, and turning user
 * clicks into actions. Notices go through one remembered channel that the screen reads as a flow.
 * Each sheet or dialog is shown while its state holder is non-null or true, and its dismiss
 * callback clears the holder. Social account binding runs from the OpenSocialAccountService effect
 * through a launcher chosen per provider; the launcher's result comes back to the view model as a
 * Handle*Response action or as CancelBinding.
 */
package ru.evtatia.sdk.auth.passport.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R as AuthR
import ru.evtatia.sdk.auth.RemoteConfig
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.model.ConnectSocialAccountEnterOAuthCode
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.model.ErrorContactTechnicalSupport
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.passport.PassportProfile.Action
import ru.evtatia.sdk.auth.passport.PassportProfile.Effect
import ru.evtatia.sdk.auth.passport.PassportProfile.State
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangeEmailConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePasswordConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePhoneConfirmDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.OpenSocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.UnbindSocialAccountDialog
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetData
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.getSberIdReturnUrl
import ru.evtatia.sdk.auth.utils.noticeError
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PassportProfileController(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    route: AuthRoute.PassportProfile,
    config: Config,
    remoteConfig: RemoteConfig,
    resultData: ResultData,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions,
    onChangeName: (currentName: String) -> Unit
) {
    // The context resolves string resources and builds launch intents; it is also captured by the
    // launcher callbacks.
    val context: Context = LocalContext.current
    // The activity can be null, and then both onBack and the FinishWithCancel branch do nothing.
    val activity = LocalActivity.current

    // Notices shown by the screen
    val notices = remember {
        // The channel is created with no capacity argument, so it is a rendezvous channel: send
        // suspends until the screen receives the notice, and remember keeps one channel across
        // recompositions.
        Channel<Notice>()
    }
    // Chooses which init action retry sends.
    val isEmailProcess = config.processType == Config.ProcessType.EMAIL

    // A Sber result counts only when it is RESULT_OK and carries a data Uri; any other result,
    // such as the user backing out, sends CancelBinding. The return URL is looked up again here
    // because openSbol does not pass it back.
    val sberLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data: Uri? = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            viewModel.handleAction(Action.HandleBindSberIdResponse(data, getSberIdReturnUrl(context)))
        } else {
            viewModel.handleAction(Action.CancelBinding)
        }
    }
    // Only the result code is checked for VK; either extra may be missing, and the resulting null
    // values are passed through unchanged to HandleBindVkIdResponse together with the redirect URL
    // from resources.
    val vkLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resultIntent = result.data
            val silentToken = resultIntent?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken")
            val uuid = resultIntent?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid")
            viewModel.handleAction(
                Action.HandleBindVkIdResponse(
                    silentToken,
                    uuid,
                    context.getString(AuthR.string.vk_external_oauth_redirect_url)
                )
            )
        } else {
            viewModel.handleAction(Action.CancelBinding)
        }
    }
    // Same rule as Sber, RESULT_OK plus a data Uri, but without a return URL.
    val esiaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data: Uri? = result.data?.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            viewModel.handleAction(Action.HandleBindEsiaResponse(data))
        } else {
            viewModel.handleAction(Action.CancelBinding)
        }
    }

    // Holds the binding sheet content for both error and success effects, whatever the provider;
    // the sheet is composed only while this holder is non-null.
    val sberBindingData = remember {
        mutableStateOf<SocialAccountBindingBottomSheetData?>(null)
    }
    val changeEmailData = remember {
        mutableStateOf<ChangeEmailSuccessBottomSheetData?>(null)
    }
    val changePhoneData = remember {
        mutableStateOf<ChangePhoneSuccessBottomSheetData?>(null)
    }
    val technicalSupportData = remember {
        mutableStateOf<EmailTechnicalSupportBottomSheetData?>(null)
    }
    // Each sheet has its own state so that dismissing one animates only that sheet.
    val sberBindingSheetState = rememberModalBottomSheetState()
    val changeEmailSheetState = rememberModalBottomSheetState()
    val changePhoneSheetState = rememberModalBottomSheetState()
    val technicalSupportSheetState = rememberModalBottomSheetState()
    // Confirm-dialog flags use rememberSaveable, so an open dialog survives a configuration
    // change; the sheet and provider holders use plain remember and reset.
    val showChangeEmailConfirmDialog = rememberSaveable {
        mutableStateOf(false)
    }
    val showChangePasswordConfirmDialog = rememberSaveable {
        mutableStateOf(false)
    }
    val showChangePhoneConfirmDialog = rememberSaveable {
        mutableStateOf(false)
    }
    // A non-null provider opens the unbind dialog, and clearing it closes the dialog.
    val unbindSocialAccountProvider = remember {
        mutableStateOf<OauthServiceProvider?>(null)
    }
    val openSocialAccountProvider = remember {
        mutableStateOf<OauthServiceProvider?>(null)
    }
    // Scope for the sheet dismiss calls made from click callbacks.
    val coroutineScope = rememberCoroutineScope()


    // The handler is suspending, so a send on the rendezvous channel waits here until the screen
    // takes the notice before the next effect is handled.
    viewModel.effects.observe { effect ->
        when (effect) {
            is Effect.ShowSuccessMessage -> {
                notices.send(Notice.success(effect.message))
            }
            is Effect.ShowBindErrorDialog -> {
                // A failed binding shows the mapped failure text with the error action label.
                val data = SocialAccountBindingBottomSheetData(
                    resourceMapper.map(effect.failure),
                    context.getString(AuthR.string.auth_social_account_binding_error_dialog_action)
                )
                sberBindingData.value = data
            }
            is Effect.ShowBindSuccessDialog -> {
                // A non-null sberIdBoundSuccessText from config.remoteConfig is used as the title
                // for any provider; otherwise the title is formatted with the provider's display
                // name.
                val data = SocialAccountBindingBottomSheetData(
                    config.remoteConfig?.sberIdBoundSuccessText
                        ?: context.getString(
                            AuthR.string.auth_social_account_binding_success_dialog_title,
                            resourceMapper.mapServiceProviderToStringName(effect.provider)
                        ),
                    context.getString(
                        AuthR.string.auth_social_account_binding_success_dialog_action
                    )
                )
                sberBindingData.value = data
            }
            is Effect.ShowChangeEmailSuccessDialog -> {
                changeEmailData.value = ChangeEmailSuccessBottomSheetData(
                    effect.email,
                    effect.userHadEmail
                )
            }
            is Effect.ShowChangePhoneSuccessDialog -> {
                changePhoneData.value = ChangePhoneSuccessBottomSheetData(effect.phone)
            }
            is Effect.ShowFailure -> {
                when {
                    // Only a FeatureFailure whose error is ErrorContactTechnicalSupport opens the
                    // support sheet; every other failure, including a FeatureFailure with another
                    // error, becomes an alert notice.
                    effect.failure is FeatureFailure && effect.failure.error is ErrorContactTechnicalSupport -> {
                        technicalSupportData.value = EmailTechnicalSupportBottomSheetData(
                            resourceMapper.map(effect.failure)
                        )
                    }
                    else -> {
                        notices.send(Notice.alert(resourceMapper.map(effect.failure)))
                    }
                }
            }

            // These flags are set here and cleared only by the matching dialog's dismiss callback.
            Effect.ShowChangeEmailConfirmDialog -> showChangeEmailConfirmDialog.value = true
            Effect.ShowChangePasswordConfirmDialog -> showChangePasswordConfirmDialog.value = true
            Effect.ShowChangePhoneConfirmDialog -> showChangePhoneConfirmDialog.value = true
            is Effect.ShowUnbindSocialAccountDialog -> {
                unbindSocialAccountProvider.value = effect.serviceProvider
            }
            is Effect.ShowSocialAccountDialog -> {
                openSocialAccountProvider.value = effect.serviceProvider
            }
            Effect.Finish -> {
                // Finish goes through the same onBack path as the back button, so an updated
                // account is still returned.
                onBack(activity, resultData, route, viewModel)
            }
            is Effect.OpenSocialAccountService -> {
                // The helper suspends only when it posts an error notice; a launch itself does not
                // block.
                openSocialAccountService(
                    context,
                    config,
                    remoteConfig,
                    sberLauncher,
                    notices,
                    vkLauncher,
                    esiaLauncher,
                    effect.process
                )
            }
            is Effect.ShowNextStep -> {
                // The next step is chosen from the process and the current route.
                navigationActions.navigate(effect.process, route)
            }
            is Effect.ChangeName -> onChangeName(effect.name)
            is Effect.FinishWithCancel -> {
                // The failure, when present, is cast to Parcelable and stored under "failure";
                // with no failure the result intent is null, and the activity finishes with
                // RESULT_CANCELED either way.
                if (activity != null) {
                    val resultIntent = effect.failure?.let { failure ->
                        Intent().apply {
                            putExtra("failure", failure as Parcelable)
                        }
                    }
                    activity.setResult(Activity.RESULT_CANCELED, resultIntent)
                    activity.finish()
                }
            }
        }
    }

    viewModel.exceptions.observe {
        // Any exception from the view model is shown as the same generic error text, whatever it
        // is.
        notices.send(Notice.alert(context.getString(AuthR.string.auth_default_error)))
    }

    // Progress is shown until the first state arrives; each state is then mapped with the resource
    // mapper and the result data.
    val uiState = viewModel.states.observeFlowAsUiState(PassportProfileUiState.Progress) {
        it.mapToUiState(resourceMapper, resultData)
    }

    PassportProfileScreen(
        uiState.value,
        remember { notices.receiveAsFlow() },
        config.availableSocialAccounts,
        { viewModel.handleAction(Action.ChangeEmail) },
        { viewModel.handleAction(Action.ChangePhone) },
        { viewModel.handleAction(Action.ChangeName) },
        { viewModel.handleAction(Action.ChangePassword) },
        { onBack(activity, resultData, route, viewModel) },
        { service: OauthServiceProvider, linked: Boolean ->
            onAccountClick(viewModel, linked, service)
        },
        { retry(viewModel, isEmailProcess, requireNotNull(config.accessToken)) }
    )

    // The holder is read again for the argument, so the cast repeats the null check that the state
    // delegate cannot smart-cast; the dismiss lambda sets the holder to null, which removes the
    // sheet from composition.
    if (sberBindingData.value != null) {
        SocialAccountBindingBottomSheet(
            sberBindingData.value as SocialAccountBindingBottomSheetData,
            sberBindingSheetState,
            { sberBindingSheetState.dismiss(coroutineScope) { sberBindingData.value = null } }
        )
    }
    if (changeEmailData.value != null) {
        ChangeEmailSuccessBottomSheet(
            changeEmailData.value as ChangeEmailSuccessBottomSheetData,
            changeEmailSheetState,
            { changeEmailSheetState.dismiss(coroutineScope) { changeEmailData.value = null } }
        )
    }
    if (changePhoneData.value != null) {
        ChangePhoneSuccessBottomSheet(
            changePhoneData.value as ChangePhoneSuccessBottomSheetData,
            changePhoneSheetState,
            { changePhoneSheetState.dismiss(coroutineScope) { changePhoneData.value = null } }
        )
    }
    if (technicalSupportData.value != null) {
        // The support sheet also gets the notice channel so it can post its own notices.
        EmailTechnicalSupportBottomSheet(
            technicalSupportData.value as EmailTechnicalSupportBottomSheetData,
            technicalSupportSheetState,
            notices,
            { technicalSupportSheetState.dismiss(coroutineScope) { technicalSupportData.value = null } }
        )
    }
    // Confirming sends the confirm action, and dismissing only lowers the flag.
    if (showChangeEmailConfirmDialog.value) {
        ChangeEmailConfirmDialog(
            { viewModel.handleAction(Action.ConfirmChangeEmail) },
            { showChangeEmailConfirmDialog.value = false }
        )
    }
    if (showChangePasswordConfirmDialog.value) {
        ChangePasswordConfirmDialog(
            { viewModel.handleAction(Action.ConfirmChangePassword) },
            { showChangePasswordConfirmDialog.value = false }
        )
    }
    if (showChangePhoneConfirmDialog.value) {
        ChangePhoneConfirmDialog(
            { viewModel.handleAction(Action.ConfirmChangePhone) },
            { showChangePhoneConfirmDialog.value = false }
        )
    }
    // The provider is copied to a local value so that it can be smart-cast and so that the dialog
    // callbacks capture a fixed provider.
    val unbindProvider = unbindSocialAccountProvider.value
    if (unbindProvider != null) {
        // Only SBER uses the remote sberIdUnboundDialogText, and only when it is set; every other
        // case formats the title with the provider name, for example VK always gets the resource
        // string.
        val title = if (unbindProvider == OauthServiceProvider.SBER
            && remoteConfig.sberIdUnboundDialogText != null) {
            remoteConfig.sberIdUnboundDialogText
        } else {
            stringResource(
                AuthR.string.auth_unbind_social_account_dialog_title,
                resourceMapper.mapServiceProviderToStringName(unbindProvider)
            )
        }
        UnbindSocialAccountDialog(
            title,
            { viewModel.handleAction(Action.UnbindSocialAccount(unbindProvider)) },
            { unbindSocialAccountProvider.value = null }
        )
    }
    val openProvider = openSocialAccountProvider.value
    if (openProvider != null) {
        // Confirming starts binding for the captured provider, and dismissing clears the holder.
        OpenSocialAccountDialog(
            openProvider,
            { viewModel.handleAction(Action.StartBindingSocialAccount(openProvider)) },
            { openSocialAccountProvider.value = null }
        )
    }

    // The system back gesture takes the same onBack path as the screen's back callback.
    BackHandler {
        onBack(activity, resultData, route, viewModel)
    }
}

/**
 * Chooses a launcher by provider. The code parameters are cast with as?, so a parameter type that
 * does not match the provider becomes null, and the helper then posts an error notice. Providers
 * other than SBER, VK and ESIA are ignored.
 */
private suspend fun openSocialAccountService(
    context: Context,
    config: Config,
    remoteConfig: RemoteConfig,
    sberLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    notices: Channel<Notice>,
    vkLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    esiaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    process: ConnectSocialAccountEnterOAuthCode
) {
    when (process.oauthService) {
        OauthServiceProvider.SBER -> {
            val options = process
                .oauthCodeParameters as? SberOauthCodeParameters
            openSbol(
                context = context,
                config = config,
                remoteConfig = remoteConfig,
                options = options,
                launcher = sberLauncher,
                notices = notices
            )
        }
        OauthServiceProvider.VK -> {
            val options = process
                .oauthCodeParameters as? VkOauthCodeParameters
            openVk(
                context = context,
                config = config,
                options = options,
                launcher = vkLauncher,
                notices = notices
            )
        }
        OauthServiceProvider.ESIA -> {
            val options = process
                .oauthCodeParameters as? EsiaOauthCodeParameters
            openEsia(
                context = context,
                config = config,
                options = options,
                launcher = esiaLauncher,
                notices = notices
            )
        }
        else -> {
            // do nothing
        }
    }
}

/**
 * Launches the ESIA activity when parameters are present; otherwise it posts the generic error
 * notice.
 */
private suspend fun openEsia(
    context: Context,
    config: Config,
    options: EsiaOauthCodeParameters?,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    notices: Channel<Notice>
) {
    if (options != null) {
        launcher.launch(
            EsiaActivity.createIntent(
                context,
                config,
                options
            )
        )
    } else {
        showErrorMessage(notices, context)
    }
}

/**
 * The launch needs both the parameters and a Sber return URL; if either is null, only the generic
 * error notice is shown. The optional dialog text from remote config is passed through to the
 * activity.
 */
private suspend fun openSbol(
    context: Context,
    config: Config,
    remoteConfig: RemoteConfig,
    options: SberOauthCodeParameters?,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    notices: Channel<Notice>
) {
    val redirectUrl = getSberIdReturnUrl(context)
    if (options != null && redirectUrl != null) {
        launcher.launch(
            SberIdActivity.createIntent(
                context,
                config,
                options,
                redirectUrl,
                remoteConfig.openSberIdDialogText
            )
        )
    } else {
        showErrorMessage(notices, context)
    }
}

/**
 * The parameters are only checked for null and are not put into the intent, which is built from
 * the context and config alone.
 */
private suspend fun openVk(
    context: Context,
    config: Config,
    options: VkOauthCodeParameters?,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    notices: Channel<Notice>
) {
    if (options != null) {
        launcher.launch(
            VkIdActivity.createIntent(
                context,
                config
            )
        )
    } else {
        showErrorMessage(notices, context)
    }
}

/**
 * Posts the generic error text through the noticeError extension on the shared channel.
 */
private suspend fun showErrorMessage(
    notices: Channel<Notice>,
    context: Context
) {
    notices.noticeError(context.getString(AuthR.string.auth_default_error))
}

/**
 * A linked account starts unbinding, and an unlinked one opens the binding dialog; for example, a
 * click on linked VK sends StartUnbindSocialAccount(VK).
 */
private fun onAccountClick(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    linked: Boolean,
    it: OauthServiceProvider
) {
    if (linked) {
        viewModel.handleAction(Action.StartUnbindSocialAccount(it))
    } else {
        viewModel.handleAction(Action.OpenSocialAccountDialog(it))
    }
}

/**
 * If the account was updated during this screen, the route's account is returned under
 * "userAccount" with RESULT_OK and the activity finishes directly; otherwise the cancel is handed
 * to the view model. With no activity, nothing happens.
 */
private fun onBack(
    activity: Activity?,
    resultData: ResultData,
    route: AuthRoute.PassportProfile,
    viewModel: RuntimeViewModel<State, Action, Effect>
) {
    if (activity != null) {
        if (resultData.userAccountWasUpdated) {
            val resultIntent = Intent().apply {
                putExtra("userAccount", route.account)
            }
            activity.setResult(Activity.RESULT_OK, resultIntent)
            activity.finish()
        } else {
            viewModel.handleAction(Action.FinishWithCancel)
        }
    }
}

/**
 * Repeats the initial load with the same token, using the email init action when the config's
 * process type is EMAIL and the plain Init action otherwise.
 */
private fun retry(
    viewModel: RuntimeViewModel<State, Action, Effect>,
    isEmailProcess: Boolean,
    accessToken: String
) {
    if (isEmailProcess) {
        viewModel.handleAction(Action.InitEmailProcess(accessToken))
    } else {
        viewModel.handleAction(Action.Init(accessToken))
    }
}
