/*
 * Drives the auth loading screen by sending Load to the view model on entry and turning its
 * effects into navigation, activity finishing or an external social-account sign-in. Any exception
 * from the view model is shown as a generic alert. Social sign-in runs through three result
 * launchers created up front. A start function stores the pending LoginProcessEnterOauthCode and
 * sets isLoading before it launches the external screen. The matching callback then passes the
 * result back as a Handle…Response action and clears the stored process, while a failed or
 * cancelled external screen finishes the host activity.
 */
package ru.evtatia.sdk.auth.loading.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.api.account.socialAccount.model.EsiaOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider
import ru.evtatia.sdk.auth.api.account.socialAccount.model.SberOauthCodeParameters
import ru.evtatia.sdk.auth.api.account.socialAccount.model.VkOauthCodeParameters
import ru.evtatia.sdk.auth.api.login.model.LoginProcess
import ru.evtatia.sdk.auth.api.login.model.LoginProcessConfirmPhone
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterOauthCode
import ru.evtatia.sdk.auth.api.login.model.LoginProcessEnterPassword
import ru.evtatia.sdk.auth.loading.AuthLoading
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.socialAccounts.esia.EsiaActivity
import ru.evtatia.sdk.auth.socialAccounts.sberId.SberIdActivity
import ru.evtatia.sdk.auth.socialAccounts.vkId.VkIdActivity
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.getSberIdReturnUrl
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState

@Composable
fun AuthLoadingController(
    viewModel: RuntimeViewModel<AuthLoading.State, AuthLoading.Action, AuthLoading.Effect>,
    route: AuthRoute.AuthLoading,
    config: Config,
    resultData: ResultData,
    resourceMapper: ResourceMapper,
    navigationActions: DefaultNavigationActions
) {
    val context = LocalContext.current
    val activity = LocalActivity.current

    // Notices reach AuthLoadingScreen through this channel; it is created with the default
    // rendezvous capacity, so send in the exception observer suspends until the screen takes the
    // notice.
    val notices = remember { Channel<Notice>() }

    // Set to true by the start functions right before a social screen is launched; LaunchedEffect
    // below reads it to decide whether to issue Load.
    val isLoading = remember { mutableStateOf(false) }
    // Holds the process that is waiting for an external result; callbacks act only while it is
    // non-null and clear it after handing it to the view model, so a repeated result for the same
    // launch is ignored.
    val oauthCode = remember { mutableStateOf<LoginProcessEnterOauthCode?>(null) }

    val sberIdLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.data
        // Both a success code and a returned URI are required; success without a URI, or any other
        // code, closes the host activity. If both are present but no process is pending, nothing
        // happens.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            oauthCode.value?.let { process ->
                viewModel.handleAction(
                    AuthLoading.Action.HandleSberIdResponse(process, data, context.getSberIdReturnUrl())
                )
                oauthCode.value = null
            }
        } else {
            activity?.finish()
        }
    }

    val vkIdLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val silentToken = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdSilentToken")
            val uuid = result.data?.getStringExtra("ru.evtatia.sdk.auth.VkIdUuid")
            // The redirect URL comes from string resources, not from the returned intent.
            val redirectUrl = context.getString(R.string.vk_external_oauth_redirect_url)
            oauthCode.value?.let { process ->
                viewModel.handleAction(
                    AuthLoading.Action.HandleVkIdResponse(process, silentToken, uuid, redirectUrl)
                )
                oauthCode.value = null
            }
        } else {
            activity?.finish()
        }
    }

    val esiaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data?.data
        // Same rule as the Sber callback, but no return URL is passed along with the URI.
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            oauthCode.value?.let { process ->
                viewModel.handleAction(AuthLoading.Action.HandleEsiaResponse(process, data))
                oauthCode.value = null
            }
        } else {
            activity?.finish()
        }
    }

    with(viewModel) {
        // Registration, enrollment and login navigate from this route, Close finishes the activity
        // without setting a result, and Cancel sets RESULT_CANCELED first.
        effects.observe { effect ->
            when (effect) {
                is AuthLoading.Effect.ShowRegistration -> {
                    navigationActions.navigate(effect.process, route)
                }

                is AuthLoading.Effect.ShowLogin -> {
                    // Login also writes to resultData before navigating; see navigateLogin.
                    navigationActions.navigateLogin(resultData, route, effect.process, effect.isForceLogin)
                }

                is AuthLoading.Effect.ShowEnrollment -> {
                    navigationActions.navigate(effect.process, route)
                }

                is AuthLoading.Effect.Close -> {
                    activity?.finish()
                }

                is AuthLoading.Effect.Cancel -> activity.cancelProcess()

                is AuthLoading.Effect.ShowSocialAccountAuth -> {
                    context.startSocialAccount(
                        config,
                        sberIdLauncher,
                        isLoading,
                        oauthCode,
                        vkIdLauncher,
                        esiaLauncher,
                        effect.process
                    )
                }
            }
        }

        // The exception itself is dropped, so every failure shows the same default error text.
        exceptions.observe {
            notices.send(Notice.alert(context.getString(R.string.auth_default_error)))
        }
    }

    // Progress is shown until the first state arrives; each later state is mapped through
    // resourceMapper.
    val uiState = viewModel.states.observeFlowAsUiState(AuthLoadingUiState.Progress) {
        it.mapToUiState(resourceMapper)
    }.value

    // The retry lambda reissues Load with the same forced-registration flag as the initial load,
    // and back is delegated to the navigation actions.
    AuthLoadingScreen(
        uiState,
        notices,
        { viewModel.handleAction(AuthLoading.Action.Finish) },
        { viewModel.handleAction(AuthLoading.Action.Load(route.isForcedRegistration)) },
        navigationActions::back
    )

    LaunchedEffect(Unit) {
        // While a social account screen is open, loading is not restarted
        if (!isLoading.value) {
            viewModel.handleAction(
                AuthLoading.Action.Load(route.isForcedRegistration)
            )
        }
    }
}

/**
 * Does nothing when there is no activity; otherwise the cancel result is set before finish so that
 * it is the result delivered to the caller.
 */
private fun Activity?.cancelProcess() {
    this?.apply {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}

/**
 * Only phone-confirm and password processes store data first, the phone number or the force-login
 * flag respectively; isForceLogin is ignored for other process types. Every process then navigates
 * from the loading route.
 */
private fun DefaultNavigationActions.navigateLogin(
    resultData: ResultData,
    authLoading: AuthRoute.AuthLoading,
    process: LoginProcess,
    isForceLogin: Boolean
) {
    when (process) {
        is LoginProcessConfirmPhone -> resultData.setPhone(process.phone)
        is LoginProcessEnterPassword -> resultData.setForceLogin(isForceLogin)
    }

    navigate(process, authLoading)
}

/**
 * Picks a start function by provider; any other provider launches nothing and leaves isLoading and
 * oauthCode unchanged, so no result callback will follow.
 */
private fun Context.startSocialAccount(
    config: Config,
    sberIdLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    isLoading: MutableState<Boolean>,
    oauthCode: MutableState<LoginProcessEnterOauthCode?>,
    vkIdLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    esiaLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    process: LoginProcessEnterOauthCode
) {
    when (process.oauthService) {
        OauthServiceProvider.SBER -> startSberId(
            config,
            sberIdLauncher,
            isLoading,
            oauthCode,
            process
        )

        OauthServiceProvider.VK -> startVkId(
            config,
            vkIdLauncher,
            isLoading,
            oauthCode,
            process
        )

        OauthServiceProvider.ESIA -> startEsia(
            config,
            esiaLauncher,
            isLoading,
            oauthCode,
            process
        )

        else -> {
            // do nothing
        }
    }
}

private fun Context.startSberId(
    config: Config,
    resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    isLoading: MutableState<Boolean>,
    oauthCode: MutableState<LoginProcessEnterOauthCode?>,
    process: LoginProcessEnterOauthCode
) {
    // A launch needs both Sber parameters and a return URL; if either is missing, nothing is
    // launched and the shared state is left as it was.
    val oauthCodeParameters = process.oauthCodeParameters as? SberOauthCodeParameters
    val returnUrl = this.getSberIdReturnUrl()
    if (oauthCodeParameters != null && returnUrl != null) {
        val intent = SberIdActivity.createIntent(
            this,
            config,
            oauthCodeParameters,
            returnUrl,
            config.remoteConfig?.openSberIdDialogText
        )
        // State is set before launching so the result callback finds the pending process.
        isLoading.value = true
        oauthCode.value = process
        resultLauncher.launch(intent)
    }
}

private fun Context.startVkId(
    config: Config,
    resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    isLoading: MutableState<Boolean>,
    oauthCode: MutableState<LoginProcessEnterOauthCode?>,
    process: LoginProcessEnterOauthCode
) {
    // The parameters are checked only by type; the intent itself is built from config alone.
    if (process.oauthCodeParameters is VkOauthCodeParameters) {
        val intent = VkIdActivity.createIntent(this, config)
        isLoading.value = true
        oauthCode.value = process
        resultLauncher.launch(intent)
    }
}

private fun Context.startEsia(
    config: Config,
    resultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    isLoading: MutableState<Boolean>,
    oauthCode: MutableState<LoginProcessEnterOauthCode?>,
    process: LoginProcessEnterOauthCode
) {
    // Unlike the Sber and VK paths there is no type check; the parameters must be
    // EsiaOauthCodeParameters, since as throws ClassCastException for any other type.
    val oauthCodeParameters = process.oauthCodeParameters as EsiaOauthCodeParameters

    val intent = EsiaActivity.createIntent(
        this,
        config,
        oauthCodeParameters
    )

    isLoading.value = true
    oauthCode.value = process
    resultLauncher.launch(intent)
}
