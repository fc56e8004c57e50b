/*
 * Connects the phone-entry step of the auth flow to Compose. It renders PhoneEnterScreen from the
 * view model's mapped state and sends user input back as actions. One-shot effects from the view
 * model toggle local sheet and dialog flags, navigate, or start the two-factor confirmation
 * activity, whose result loops back as ConfirmPhone or as back navigation. Bottom sheets clear
 * their flag or data only inside dismiss, after their sheet state has been hidden. A single
 * LaunchedEffect at the end sends LoadData with the resolved prefilled country and phone.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import ru.evtatia.sdk.auth.Config
import ru.evtatia.sdk.auth.OauthResult
import ru.evtatia.sdk.auth.R
import ru.evtatia.sdk.auth.ResultData
import ru.evtatia.sdk.auth.analytics.RegistrationEnterCallCode
import ru.evtatia.sdk.auth.analytics.RegistrationEnterSmsCode
import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.auth.api.model.FeatureFailure
import ru.evtatia.sdk.auth.api.model.RegistrationProcessError
import ru.evtatia.sdk.auth.api.registrationV2.domain.RegistrationProcess
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheet
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData
import ru.evtatia.sdk.auth.phone.countries.impl.PhoneCountriesViewModelFactory
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheet
import ru.evtatia.sdk.auth.phone.enter.PhoneEnter
import ru.evtatia.sdk.auth.router.AuthRoute
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions
import ru.evtatia.sdk.auth.ui.compose.ExpireDialog
import ru.evtatia.sdk.auth.utils.ResourceMapper
import ru.evtatia.sdk.auth.utils.handleFailure
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheet
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetData
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.dismiss
import ru.evtatia.sdk.guiCompose.views.notice.Notice
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.evtatia.sdk.marchcompose.extensions.observe
import ru.evtatia.sdk.marchcompose.extensions.observeFlowAsUiState
import ru.evtatia.sdk.two_fa.EvtaTiaTwoFa
import ru.evtatia.sdk.two_fa.analytics.AnalyticsEvent
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneEnterController(
    viewModel: RuntimeViewModel<PhoneEnter.State, PhoneEnter.Action, PhoneEnter.Effect>,
    route: AuthRoute.PhoneEnter,
    config: Config,
    oauthLinkStatus: OauthResult.OauthLinkStatus?,
    resourceMapper: ResourceMapper,
    resultData: ResultData,
    navigationActions: DefaultNavigationActions,
    showIdentificationInfo: () -> Unit,
) {
    val context = LocalContext.current
    // The remembered channel is shared by the screen and every sheet below, so all notices appear
    // in one place. It has no buffer, so send waits until the screen's collector takes the notice.
    val noticeChannel = remember { Channel<Notice>() }
    val coroutineScope = rememberCoroutineScope()
    val prefilledPhoneIdentifier = config.prefilledData?.phone
    val prefilledCountryCode = prefilledPhoneIdentifier?.countryCode
    // The phone carried by the route takes precedence over the one in config. It is first read
    // inside the LaunchedEffect at the end.
    val prefilledPhone by lazy { route.prefilledPhone ?: prefilledPhoneIdentifier?.phone }

    // #region UI model states
    var expireDialogVisible by rememberSaveable { mutableStateOf(false) }
    var countriesVisible by remember { mutableStateOf(false) }
    var techSupportData by remember { mutableStateOf<EmailTechnicalSupportBottomSheetData?>(null) }
    var waitConfirmationData by remember { mutableStateOf<WaitConfirmationBottomSheetData?>(null) }
    // This starts as null when the route has no countries. The countries sheet reads it with
    // requireNotNull, and the ShowCountries effect overwrites it before that sheet is shown.
    var selectedCountry by remember { mutableStateOf(route.countryCallingCodes.firstOrNull()) }
    // #endregion

    // #region Sheet controllers
    val countriesSheetState = rememberModalBottomSheetState()
    val supportSheetState = rememberModalBottomSheetState()
    val waitConfirmationSheetState = rememberModalBottomSheetState()
    // #endregion

    // Result of the two-factor confirmation screen
    val twoFaLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // A successful two-factor result confirms the route's process, not the authProcessId
            // that was passed to launch2fa.
            viewModel.handleAction(PhoneEnter.Action.ConfirmPhone(route.processId))
        } else if (!route.isAddedToBackStack) {
            // Any other result code, such as a cancel, leaves this screen only when the route is
            // not on the back stack. Otherwise the user stays here.
            navigationActions.back()
        }
    }

    // Forwards to the view model only the two registration code-entry events, matched by event
    // name, tagged with the route's process type. All other two-factor events are dropped.
    val analyticsLogger = object : AnalyticsLogger {
        override fun onNewEvent(event: AnalyticsEvent) {
            when (event.eventName) {
                RegistrationEnterCallCode.eventName -> viewModel.handleAction(
                    PhoneEnter.Action.SendAnalyticsFromTwoFa(route.processType, RegistrationEnterCallCode)
                )

                RegistrationEnterSmsCode.eventName -> viewModel.handleAction(
                    PhoneEnter.Action.SendAnalyticsFromTwoFa(route.processType, RegistrationEnterSmsCode)
                )
            }
        }
    }

    fun launch2fa(processId: String) {
        // The logger is registered before each launch, so events from the two-factor screen reach
        // the current view model.
        EvtaTiaTwoFa.initTwoFaAnalyticsLogger(analyticsLogger)
        val apiHost = config.apiHost
        // An empty access token becomes null, so the two-factor config never gets an empty token.
        val accessToken = config.accessToken?.takeIf { it.isNotEmpty() }
        twoFaLauncher.launch(
            EvtaTiaTwoFa.confirm(
                context,
                ru.evtatia.sdk.two_fa.Config(
                    processId,
                    apiHost,
                    accessToken,
                    config.confirmationHelpActionVisible,
                    config.style
                )
            )
        )
    }

    fun navigateToNextStep(process: Process, phone: String) {
        // The phone is stored before navigating so later steps can read it. LoadData also receives
        // it if this screen loads again.
        resultData.phone = phone
        navigationActions.navigate(process, route)
    }

    fun navigateToNextRegistrationStep(process: RegistrationProcess, phone: String) {
        resultData.phone = phone
        // Both two-factor registration variants open the confirmation activity with their
        // authProcessId instead of navigating. Any other process is routed normally.
        when (process) {
            is RegistrationProcess.Require2faEmail -> launch2fa(process.authProcessId)
            is RegistrationProcess.Require2faPhone -> launch2fa(process.authProcessId)
            else -> navigationActions.navigate(process, route)
        }
    }

    // #region Observe state / effects / exceptions
    viewModel.effects.observe { effect ->
        when (effect) {
            is PhoneEnter.Effect.ShowCountries -> {
                countriesVisible = true
                // This runs before the sheet composes, which lets requireNotNull below see the
                // view model's current choice.
                selectedCountry = effect.selectedCountry
            }

            is PhoneEnter.Effect.ShowExpireDialog -> expireDialogVisible = true

            is PhoneEnter.Effect.ShowError -> {
                // Only an expired registration process opens the expire dialog. Every other
                // failure becomes a notice, and if handleFailure reports a wait time, the
                // wait-confirmation sheet opens with it.
                if (effect.failure is FeatureFailure &&
                    effect.failure.error is RegistrationProcessError.ProcessExpired
                ) {
                    expireDialogVisible = true
                } else {
                    handleFailure(noticeChannel, effect.failure, resourceMapper) { time ->
                        waitConfirmationData = WaitConfirmationBottomSheetData(time)
                    }
                }
            }

            is PhoneEnter.Effect.ShowNextStep -> navigateToNextStep(effect.process, effect.phone)

            is PhoneEnter.Effect.ShowNextRegistrationStep -> navigateToNextRegistrationStep(
                effect.process, effect.phone
            )

            is PhoneEnter.Effect.ResetProcess -> navigationActions.reset()
            is PhoneEnter.Effect.ShowIdentificationInfo -> showIdentificationInfo()
        }
    }

    // Any exception from the view model is shown as the generic error alert.
    viewModel.exceptions.observe {
        noticeChannel.send(Notice.alert(context.getString(R.string.auth_default_error)))
    }

    // PreLoad is shown until the first state is emitted and mapped.
    val uiState = viewModel.states.observeFlowAsUiState(PhoneEnterUiState.PreLoad) { state ->
        state.mapToUiState()
    }.value
    // #endregion

    PhoneEnterScreen(
        uiState,
        remember { noticeChannel.receiveAsFlow() },
        config,
        route.processType,
        oauthLinkStatus,
        route.countryCallingCodes.isNotEmpty(),
        navigationActions::back,
        { viewModel.handleAction(PhoneEnter.Action.ShowCountries) },
        { phone ->
            viewModel.handleAction(
                PhoneEnter.Action.CheckExpiration(
                    route.processType,
                    route.processId,
                    route.expireAt?.value,
                    phone
                )
            )
        },
        {
            // Setting non-null data is what opens the support sheet below.
            techSupportData = EmailTechnicalSupportBottomSheetData(
                context.getString(R.string.auth_password_recovery_dialog_title)
            )
        },
        { viewModel.handleAction(PhoneEnter.Action.OpenIdentificationInfo) }
    )

    if (countriesVisible) {
        // The country picker exists only while countriesVisible is true.
        PhoneCountriesBottomSheet(
            PhoneCountriesViewModelFactory(route.countryCallingCodes),
            route.countryCallingCodes,
            requireNotNull(selectedCountry),
            { newCountry ->
                dismiss(countriesSheetState, coroutineScope) {
                    // The flag is cleared only after the hide animation ends, then the chosen
                    // country is passed to the view model.
                    countriesVisible = false
                    viewModel.handleAction(PhoneEnter.Action.SelectCountry(newCountry))
                }
            },
            countriesSheetState,
            {
                dismiss(countriesSheetState, coroutineScope) {
                    countriesVisible = false
                    // Closing without a choice still informs the view model through CloseDialog.
                    viewModel.handleAction(PhoneEnter.Action.CloseDialog)
                }
            },
            noticeChannel
        )
    }

    techSupportData?.let { data ->
        EmailTechnicalSupportBottomSheet(
            data,
            supportSheetState,
            noticeChannel,
            {
                dismiss(supportSheetState, coroutineScope) {
                    techSupportData = null
                }
            }
        )
    }

    // Confirming sends RestartProcess. Dismissing only hides the dialog locally.
    if (expireDialogVisible) {
        ExpireDialog(
            resourceMapper,
            route.processType,
            { viewModel.handleAction(PhoneEnter.Action.RestartProcess) },
            { expireDialogVisible = false }
        )
    }

    // The sheet shows while the time from handleFailure is held and is cleared after it hides.
    waitConfirmationData?.let { data ->
        WaitConfirmationBottomSheet(
            data,
            waitConfirmationSheetState,
            {
                dismiss(waitConfirmationSheetState, coroutineScope) {
                    waitConfirmationData = null
                }
            },
            noticeChannel
        )
    }

    // Keyed on Unit, so this runs once each time the controller enters composition.
    LaunchedEffect(Unit) {
        // The country is resolved in this order: the route's explicit prefill, then the route
        // country whose countryCode matches config's prefill, then the first route country. For
        // example, with codes [RU, KZ], no route prefill and config country KZ, KZ is chosen.
        val prefilledCountryCallingCode = if (route.countryCallingCodes.isNotEmpty()) {
            route.prefilledCountryCallingCode
                ?: route.countryCallingCodes.firstOrNull { it.countryCode == prefilledCountryCode }
                ?: route.countryCallingCodes.first()
        } else {
            // With no route countries a placeholder is sent. The screen was also told the list is
            // empty.
            CountryCallingCode("", "", "")
        }
        // resultData.phone is passed alongside the prefilled phone, so a phone stored by an
        // earlier navigation is available to the view model.
        viewModel.handleAction(
            PhoneEnter.Action.LoadData(
                prefilledCountryCallingCode,
                route.processType,
                prefilledPhone,
                resultData.phone
            )
        )
    }
}
