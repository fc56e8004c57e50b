/*
 * Routes each value from a coroutine Flow to one of the branches numbered 0 to 28, or to a
 * fallback, chosen by the integer kind given at construction, so a single FlowCollector class
 * serves many screens and controllers. The constructor's state holds the object a branch acts on,
 * such as a view binding, a fragment, a view model, a controller or a store, and emit casts both
 * it and the incoming value to the types that branch expects. Most branches copy data into views
 * or swap fragments. Kind 24 routes the payment view model's events: each one can set a
 * paymentResult for the merchant and push a navigation command. Some branches suspend emit until
 * their work ends, while others launch a coroutine and return at once. The state must match the
 * kind, because a mismatch fails with ClassCastException on the first emit.
 */
package spay.sdk.collectors

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View

import androidx.compose.ui.platform.D0_2
import androidx.core.view.isVisible
import androidx.lifecycle.L_2
import androidx.lifecycle.M_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import cloud.mindbox.mobile_sdk.inapp.domain.models.InApp
import cloud.mindbox.mobile_sdk.models.f_2

import consumers.ValueConsumer

import handlers.ElementErrors
import handlers.ScreenEventHandler

import inapp.InAppMessageManager
import inapp.ShowInAppTask

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logging.Logs

import com.tallara.ActionRequiredEvent
import com.tallara.AgreementDestination
import com.tallara.ApiErrorEvent
import com.tallara.AppRedirect
import com.tallara.AppRouter
import com.tallara.AuthHostFragment
import com.tallara.AuthWebViewClient
import com.tallara.BindingErrorDestination
import com.tallara.BindingNotInitializedException
import com.tallara.BindingPaymentFinishedCommand
import com.tallara.BindingPaymentMethod
import com.tallara.BiometricAuthRequestedEvent
import com.tallara.BiometricPaymentTask
import com.tallara.BiometricSuggestionDestination
import com.tallara.BiometricUnavailableCommand
import com.tallara.BnplChosenEvent
import com.tallara.BnplDestination
import com.tallara.BnplPaymentFailedEvent
import com.tallara.BonusesErrorDestination
import com.tallara.CaptionBinding
import com.tallara.CardsDestination
import com.tallara.CardsListFragment
import com.tallara.CardsState
import com.tallara.ClientClickListener
import com.tallara.ClientData
import com.tallara.ClientInfoBinding
import com.tallara.ClientInfoFragment
import com.tallara.CloseCommand
import com.tallara.ConfigNotLoadedException
import com.tallara.ConfigRepositoryImpl
import com.tallara.ContactBinding
import com.tallara.ContactFragment
import com.tallara.DeepLinkRedirect
import com.tallara.DefaultLoadingState
import com.tallara.DetailsBinding
import com.tallara.DetailsDestination
import com.tallara.DetailsFragment
import com.tallara.DismissDialogEvent
import com.tallara.EmptyAccountsDestination
import com.tallara.EmptyPaymentAccountsEvent
import com.tallara.ErrorStatus
import com.tallara.FakeBankFragment
import com.tallara.FraudMonContainerFragment
import com.tallara.FraudMonDenyBlockFragment
import com.tallara.FraudMonDenyFragment
import com.tallara.FraudMonOtpReviewBinding
import com.tallara.FraudMonOtpReviewFragment
import com.tallara.FraudMonReviewHintFragment
import com.tallara.FraudMonScreen
import com.tallara.HeaderBinding
import com.tallara.HelpDestination
import com.tallara.HostEventHandler
import com.tallara.IgnoredEvent
import com.tallara.InfoScreenBinding
import com.tallara.InitialLoadingEvent
import com.tallara.InvoiceCreated
import com.tallara.InvoiceEvent
import com.tallara.InvoiceFailed
import com.tallara.InvoicePending
import com.tallara.InvoicePendingDestination
import com.tallara.InvoiceState
import com.tallara.IssueCardBinding
import com.tallara.IssueCardVisibility
import com.tallara.LaunchedTask
import com.tallara.LoadingDestination
import com.tallara.LoadingStateEvent
import com.tallara.LocalSessionBinding
import com.tallara.LocalSessionFragment
import com.tallara.MainScreenFragment
import com.tallara.MenuDestination
import com.tallara.MerchantDataNotSetException
import com.tallara.MessageBinding
import com.tallara.MessageFragment
import com.tallara.NavigationCommand
import com.tallara.NoBnplResponseEvent
import com.tallara.NoInternetDestination
import com.tallara.NoInternetEvent
import com.tallara.NotEnoughMoneyForBnplEvent
import com.tallara.NoticeScreenBinding
import com.tallara.OffersDestination
import com.tallara.OneTimeEvent
import com.tallara.OpenAgreementEvent
import com.tallara.OpenCardsEvent
import com.tallara.OpenDetailsEvent
import com.tallara.OpenHelpEvent
import com.tallara.OpenMenuEvent
import com.tallara.OpenOffersEvent
import com.tallara.OpenPaymentToolEvent
import com.tallara.OpenProfileEvent
import com.tallara.OpenSupportEvent
import com.tallara.OperationDestination
import com.tallara.OperationStateEvent
import com.tallara.OperationStatus
import com.tallara.PayWithBindingErrorEvent
import com.tallara.PayWithBonusesErrorEvent
import com.tallara.PaymentEventEnvelope
import com.tallara.PaymentHostFragment
import com.tallara.PaymentProcessingEvent
import com.tallara.PaymentRepositoryImpl
import com.tallara.PaymentSuccessEvent
import com.tallara.PaymentToolDestination
import com.tallara.PaymentToolSelection
import com.tallara.PaymentToolType
import com.tallara.PaymentViewModel
import com.tallara.ProcessingStatus
import com.tallara.ProfileDestination
import com.tallara.RedirectCancelled
import com.tallara.RedirectDestination
import com.tallara.RedirectErrorDestination
import com.tallara.RedirectEvent
import com.tallara.RedirectFinished
import com.tallara.RedirectRejected
import com.tallara.ResetResultEvent
import com.tallara.ReviewScreenBinding
import com.tallara.ScreenTexts
import com.tallara.SecurityCheckFailedEvent
import com.tallara.StatusDestination
import com.tallara.SuccessStatus
import com.tallara.SupportDestination
import com.tallara.TextResource
import com.tallara.TimeoutEvent
import com.tallara.ToolSelection
import com.tallara.UnexpectedErrorEvent
import com.tallara.UnexpectedMessageEvent
import com.tallara.ViewModelTask
import com.tallara.WebAuthBinding
import com.tallara.WebAuthFragment
import com.tallara.WebRedirect

import ru.fp.sdk.corext.CorextDispatchers
import ru.fp.sdk.corext.PreferenceStore
import ru.fp.sdk.corext.SettingsUpdater
import ru.fp.sdk.corext.SyncController
import ru.fp.sdk.corext.SyncTask
import ru.evtatia.sdk.kassa.payments.R

import sheets.HiddenSheetValue
import sheets.SheetController

import spay.sdk.RedirectActivity
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult
import spay.sdk.domain.model.BiometricSuggestionModel
import spay.sdk.domain.model.FakeBankAuthData
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.OrderScreenDataResponse

/**
 * Besides the two constructor values this class keeps no state. Both are read again on every emit,
 * so one instance can collect any number of values, and kind stays fixed for the instance's
 * lifetime. For example, PaymentStateCollector(viewModel, 24) turns every emitted envelope into
 * payment routing, while PaymentStateCollector(binding, 7) fills an info screen's texts.
 */
class PaymentStateCollector(
    val state: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * The branch is chosen again by kind on every call. All casts are unchecked at compile time
     * and fail only at run time. For example, with kind 7 and a value that is not ScreenTexts,
     * ClassCastException is thrown before any view changes. The suppression covers the unchecked
     * generic casts such as Pair<InApp, f_2> and Map<Any?, Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The when has no ranges. Any kind outside 0 to 28, negative ones included, falls through
        // to the final else branch.
        when (kind) {
            0 -> {
                val controller = state as HandwritingInputController
                // startStylusHandwriting exists only from API 34. On older devices this branch
                // does nothing and the emitted value is ignored. On API 34 and later the value is
                // also unused: only the controller's view and input method manager matter.
                if (Build.VERSION.SDK_INT >= 34) {
                    controller.inputMethodManager().startStylusHandwriting(controller.view as View)
                }
            }
            1 -> {
                val controller = state as SheetController
                // The sheet's current value is read at the moment each value arrives, not when the
                // collector is built.
                val currentState = controller.sheetState.currentValue()
                // A hidden sheet stays hidden. expand is requested only when the sheet is in some
                // other state, so this collector never reopens a dismissed sheet, whatever value
                // was emitted.
                if (currentState !is HiddenSheetValue) {
                    SheetController.expand(controller, true)
                }
            }
            2 -> {
                // The value must be a Pair. The first element is the in-app message and the second
                // is handed on unchanged to ShowInAppTask.
                val (inApp, delay) = value as Pair<InApp, f_2>
                val manager = state as InAppMessageManager
                com.bumptech.glide.d_2.P(manager, "Got in-app from DelayedManager: ${inApp.id}")
                // withContext switches to the main dispatcher and suspends emit until
                // ShowInAppTask returns. Since flow collection is sequential, the next in-app is
                // not delivered until this one has been handled.
                withContext(Dispatchers.Main, ShowInAppTask(manager, inApp, delay, null))
            }
            3 -> {
                // Any Number subtype is accepted and converted to Float. For example, Int 75
                // becomes 75.0f and Double 0.25 becomes 0.25f.
                val percent = value as Number
                val binding = state as D0_2
                binding.a.i(percent.toFloat())
            }
            4 -> {
                val liveDataScope = state as M_2
                // The block is built from the scope and the emitted value, then run in the context
                // taken from that scope. Because withContext returns only when the block does,
                // emit resumes after it finishes.
                withContext(
                    liveDataScope.b,
                    L_2(liveDataScope, value, null)
                )
            }
            5 -> {
                (state as ValueConsumer).accept(value)
            }
            6 -> {
                val message = value as String?
                with(((state as LocalSessionFragment).viewBinding ?: throw BindingNotInitializedException) as LocalSessionBinding) {
                    // The view is visible only for a non-empty string. Both null and "" hide it.
                    spaySllActvLocalSessionId.isVisible = message.isNullOrEmpty().not()
                    // Text changes only for non-null values. Null keeps the previous text behind
                    // the hidden view, while "" replaces it.
                    message?.let { spaySllActvLocalSessionId.text = it }
                }
            }
            7 -> {
                // Only title, description and primary button text are used on this screen; any
                // other ScreenTexts fields are ignored.
                val data = value as ScreenTexts
                with(state as InfoScreenBinding) {
                    titleView.text = data.title
                    descriptionView.text = data.description
                    primaryButton.text = data.primaryButtonText
                }
            }
            8 -> {
                val id = value as Int
                // The binding is looked up through the fragment on each emission. When it is null,
                // BindingNotInitializedException is thrown and the value is not applied.
                val fragment = state as MessageFragment
                with((fragment.viewBinding ?: throw BindingNotInitializedException) as MessageBinding) {
                    // The value is a string resource id resolved through the fragment. An id
                    // missing from its resources makes getString throw.
                    messageView.text = fragment.getString(id)
                }
            }
            9 -> {
                val name = value as String?
                (state as HeaderBinding).titleView.text = name
            }
            10 -> {
                val link = value as Uri?
                val fragment = state as WebAuthFragment
                // A null link hides the web view behind the progress view and starts LaunchedTask
                // variant 13. A non-null link does the opposite and loads the page.
                if (link == null) {
                    with((fragment.viewBinding ?: throw BindingNotInitializedException) as WebAuthBinding) {
                        webView.isVisible = false
                        progressView.isVisible = true
                    }
                    // launch returns at once, so emit does not wait for the task. The task runs in
                    // the fragment's lifecycleScope and is cancelled with it.
                    fragment.lifecycleScope.launch(block = LaunchedTask(fragment, null, 13))
                } else {
                    val urlString = link.toString()
                    with((fragment.viewBinding ?: throw BindingNotInitializedException) as WebAuthBinding) {
                        progressView.isVisible = false
                        webView.isVisible = true
                        // Each non-null link installs a fresh AuthWebViewClient before loadUrl, so
                        // the new client receives the callbacks for this page load.
                        webView.webViewClient = AuthWebViewClient(fragment, fragment.requireContext())
                        webView.loadUrl(urlString)
                    }
                }
            }
            11 -> {
                val authOnFakeBank = value as FakeBankAuthData
                val fragment = state as FakeBankFragment
                val requireActivity = fragment.requireActivity()
                // The auth data travels as an intent extra under FAKE_BANK_AUTH_INTENT_KEY.
                // Whatever reads it has to use the same key.
                val fakeBankIntent = Intent(fragment.context, RedirectActivity::class.java)
                    .putExtra("FAKE_BANK_AUTH_INTENT_KEY", authOnFakeBank)
                // The activity is started from the host activity. requireActivity throws
                // IllegalStateException if the fragment is not attached.
                requireActivity.startActivity(fakeBankIntent)
            }
            12 -> {
                val phone = value as String?
                with(state as DetailsFragment) {
                    ((viewBinding ?: throw BindingNotInitializedException) as DetailsBinding).detailsView.text = phone
                }
            }
            13 -> {
                val intent = value as Intent
                (state as FraudMonReviewHintFragment).startActivity(intent)
            }
            14 -> {
                (state as CaptionBinding).captionView.text = value as String?
            }
            15 -> {
                val data = value as ScreenTexts
                // The binding is checked before any text is written, so a missing binding leaves
                // all four views unchanged.
                with(((state as FraudMonOtpReviewFragment).viewBinding ?: throw BindingNotInitializedException) as FraudMonOtpReviewBinding) {
                    titleView.text = data.title
                    subtitleView.text = data.subtitle
                    hintView.text = data.hint
                    primaryButton.text = data.primaryButtonText
                }
            }
            16 -> {
                // The one-time event is consumed with a HostEventHandler bound to the payment host
                // as variant 2. Kind 17 does the same for the auth host with variant 1.
                val host = state as PaymentHostFragment
                (value as OneTimeEvent).consume(HostEventHandler(host, 2))
            }
            17 -> {
                val host = state as AuthHostFragment
                (value as OneTimeEvent).consume(HostEventHandler(host, 1))
            }
            18 -> {
                (value as CardsState).cards.let {
                    (state as CardsListFragment).cardsListAdapter.submitCards(it)
                }
            }
            19 -> {
                // Only ordinals 0 and 1 act. 0 shows the issue-card view and 1 hides it, while any
                // other ordinal leaves it as it is.
                when ((value as IssueCardVisibility).ordinal) {
                    0 -> {
                        with(state as IssueCardBinding) {
                            spayLnmcMbIssueCard.isVisible = true
                        }
                    }
                    1 -> {
                        with(state as IssueCardBinding) {
                            spayLnmcMbIssueCard.isVisible = false
                        }
                    }
                }
            }
            20 -> {
                val screen = value as FraudMonScreen
                with(state as FraudMonContainerFragment) {
                    // The container's own binding is checked first, so no transaction starts while
                    // its view is missing.
                    if (viewBinding == null) {
                        throw BindingNotInitializedException
                    }
                    // Each screen ordinal maps to a new fragment tagged with its class name. For
                    // example, ordinal 2 gives FraudMonDenyFragment tagged "FraudMonDenyFragment".
                    // Any ordinal above 3 throws NoWhenBranchMatchedException.
                    val (fragment, tag) = when (screen.ordinal) {
                        0 -> FraudMonOtpReviewFragment() to "FraudMonOtpReviewFragment"
                        1 -> FraudMonReviewHintFragment() to "FraudMonReviewHintFragment"
                        2 -> FraudMonDenyFragment() to "FraudMonDenyFragment"
                        3 -> FraudMonDenyBlockFragment() to "FraudMonDenyBlockFragment"
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // replace removes whatever sits in spay_root_fc of the parent manager, so only
                    // one of these screens is in that container at a time. commit is asynchronous,
                    // so the swap runs on a later main-thread pass.
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.spay_root_fc, fragment, tag)
                        .commit()
                }
            }
            21 -> {
                val data = value as ScreenTexts
                // This notice screen uses the same three ScreenTexts fields as kind 7, on a
                // different binding.
                with(state as NoticeScreenBinding) {
                    titleView.text = data.title
                    descriptionView.text = data.description
                    primaryButton.text = data.primaryButtonText
                }
            }
            22 -> {
                val screen = state as MainScreenFragment
                (value as OneTimeEvent).consume(ScreenEventHandler(screen, 23))
            }
            23 -> {
                val data = value as ClientData
                with(state as ClientInfoFragment) {
                    ((viewBinding ?: throw BindingNotInitializedException) as ClientInfoBinding).clientView.setClientData(data)
                    ((viewBinding ?: throw BindingNotInitializedException) as ClientInfoBinding).clientView.setOnClickListener(ClientClickListener(this, 0))
                }
            }
            24 -> {
                // The payment event router. Each envelope's event leads to at most one navigation
                // target, and outcome events also set paymentResult. Navigation is sent by
                // assigning a new OneTimeEvent to navigationEvents; otherwise the router receives
                // CloseCommand directly.
                val localState = state as PaymentViewModel
                val envelope = value as PaymentEventEnvelope
                val event = envelope.event
                // IgnoredEvent returns before the when, leaving both the result and navigation
                // untouched.
                if (event is IgnoredEvent) {
                    return
                }
                when {
                    event is InitialLoadingEvent -> {
                        // A new DefaultLoadingState is built for the initial load.
                        // LoadingStateEvent below carries its own state instead.
                        localState.navigationEvents.value =
                            OneTimeEvent(NavigationCommand(LoadingDestination(DefaultLoadingState())))
                    }
                    event is ResetResultEvent -> {
                        // Clearing the outcome means a later error, processing or success event
                        // starts from null rather than overwriting an old result.
                        localState.paymentResult = null
                    }
                    event is LoadingStateEvent -> {
                        localState.navigationEvents.value =
                            OneTimeEvent(NavigationCommand(LoadingDestination(event.loadingState)))
                    }
                    event is UnexpectedErrorEvent -> {
                        // The cause's toString text is logged and also becomes the merchant-facing
                        // error message.
                        Logs.current.run {
                            tag("UNEXPECTED EXCEPTION")
                            message(event.cause.toString())
                        }
                        with(localState) {
                            // Every result carries the merchant login and the repository's current
                            // order id. The id is cast to String? and may be null.
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.UnexpectedError(event.cause.toString())
                            )
                        }
                        // shouldShowResultScreen returns a nullable flag. Null and true both show
                        // the status screen, and only false closes through the router. For
                        // example, with null the user sees
                        // StatusDestination(ErrorStatus(ErrorEntity.Unknown)).
                        if (localState.shouldShowResultScreen() != false) {
                            ErrorEntity.Unknown.let {
                                ErrorStatus(it).let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(StatusDestination(it)))
                                }
                            }
                        } else {
                            (localState.router as AppRouter).navigate(CloseCommand)
                        }
                    }
                    // This branch sends navigation before assigning paymentResult. The description
                    // is taken only from ErrorEntity.ApiError, and any other error type gives "".
                    event is ApiErrorEvent -> {
                        Logs.current.run {
                            tag("UNEXPECTED EXCEPTION")
                            message(event.error.toString())
                        }
                        if (localState.shouldShowResultScreen() != false) {
                            ErrorEntity.Unknown.let {
                                ErrorStatus(it).let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(StatusDestination(it)))
                                }
                            }
                        } else {
                            (localState.router as AppRouter).navigate(CloseCommand)
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.SPayApiError(
                                    (event.error as? ErrorEntity.ApiError)?.description ?: ""
                                )
                            )
                        }
                    }
                    // The same fixed text is logged and reported to the merchant. The status
                    // screen uses ErrorEntity.TimeOut, not Unknown.
                    event is TimeoutEvent -> {
                        Logs.current.run {
                            tag("TIMEOUT EXCEPTION")
                            message("Время ожидания ответа от сервера истекло")
                        }
                        if (localState.shouldShowResultScreen() != false) {
                            ErrorEntity.TimeOut.let {
                                ErrorStatus(it).let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(StatusDestination(it)))
                                }
                            }
                        } else {
                            (localState.router as AppRouter).navigate(CloseCommand)
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.TimeoutException("Время ожидания ответа от сервера истекло")
                            )
                        }
                    }
                    // This branch has the same shape as UnexpectedErrorEvent, except that the
                    // message string is used directly in place of a cause.
                    event is UnexpectedMessageEvent -> {
                        Logs.current.run {
                            tag("UNEXPECTED EXCEPTION")
                            message(event.message)
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.UnexpectedError(event.message)
                            )
                        }
                        if (localState.shouldShowResultScreen() != false) {
                            ErrorEntity.Unknown.let {
                                ErrorStatus(it).let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(StatusDestination(it)))
                                }
                            }
                        } else {
                            (localState.router as AppRouter).navigate(CloseCommand)
                        }
                    }
                    // BNPL branches ignore shouldShowResultScreen. The status screen is always
                    // shown first, and then the result is assigned.
                    event is NoBnplResponseEvent -> {
                        Logs.current.run {
                            tag("NO BNPL RESPONSE EXCEPTION")
                            trace()
                        }
                        // A new NoBnplResponse entity is created for each event; the other
                        // branches reuse shared entity objects.
                        ErrorStatus(ErrorEntity.NoBnplResponse()).let {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(StatusDestination(it)))
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.UnexpectedError("CANT_GET_BNPL_RESPONSE")
                            )
                        }
                    }
                    // This event is logged under the same tag as the no-response case but reported
                    // with its own fixed code.
                    event is BnplPaymentFailedEvent -> {
                        Logs.current.run {
                            tag("NO BNPL RESPONSE EXCEPTION")
                            trace()
                        }
                        ErrorEntity.PayBnplPartsFail.let {
                            ErrorStatus(it).let {
                                localState.navigationEvents.value = OneTimeEvent(NavigationCommand(StatusDestination(it)))
                            }
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.UnexpectedError("CANT_PAY_BY_BNPL")
                            )
                        }
                    }
                    // A created invoice only stores its id in the repository, without navigation.
                    // Only a failed invoice can close the flow.
                    event is InvoiceEvent -> {
                        val status = event.status
                        when (status) {
                            is InvoiceCreated -> {
                                (localState.paymentRepository as PaymentRepositoryImpl).initiateBankInvoiceId =
                                    status.response.initiateBankInvoiceId
                            }
                            is InvoiceFailed -> {
                                // A failed invoice shows its own error entity rather than a fixed
                                // one.
                                if (localState.shouldShowResultScreen() != false) {
                                    status.error.let {
                                        ErrorStatus(it).let {
                                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(StatusDestination(it)))
                                        }
                                    }
                                } else {
                                    (localState.router as AppRouter).navigate(CloseCommand)
                                }
                            }
                            is InvoicePending -> {
                                // A pending invoice always opens its destination, whatever
                                // shouldShowResultScreen returns.
                                InvoicePendingDestination.let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                                }
                            }
                        }
                    }
                    event is NoInternetEvent -> {
                        Logs.current.run {
                            tag("NO INTERNET CONNECTION")
                            message(event.retryAction.toString())
                        }
                        // The retry action travels with the destination. The result set below
                        // stays until another outcome event or ResetResultEvent replaces it.
                        localState.navigationEvents.value =
                            OneTimeEvent(NavigationCommand(NoInternetDestination(event.retryAction)))
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.NoInternetConnection()
                            )
                        }
                    }
                    // This branch always navigates, regardless of shouldShowResultScreen. The
                    // result is assigned first, so it stays set even if a missing sdkConfig throws
                    // ConfigNotLoadedException below.
                    event is PayWithBindingErrorEvent -> {
                        Logs.current.run {
                            tag("PAY BINDING ERROR")
                            message(event.error.toString())
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.PayWithBindingError(
                                    (event.error as? ErrorEntity.ApiError)?.description ?: ""
                                )
                            )
                        }
                        // The localized description comes from the loaded config, and the original
                        // error is passed into the destination with it.
                        with((localState.configRepository as ConfigRepositoryImpl).sdkConfig ?: throw ConfigNotLoadedException) {
                            val description = localization.payBindingErrorDescription
                            BindingErrorDestination(description, event.error).let {
                                localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                            }
                        }
                    }
                    // Bonus errors open BonusesErrorDestination with the event's bonuses instead
                    // of a status screen. The merchant still receives PayWithBonusesError.
                    event is PayWithBonusesErrorEvent -> {
                        Logs.current.run {
                            tag("PAY BONUSES ERROR")
                            message(event.error.toString())
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.PayWithBonusesError(
                                    (event.error as? ErrorEntity.ApiError)?.description ?: ""
                                )
                            )
                        }
                        if (localState.shouldShowResultScreen() != false) {
                            BonusesErrorDestination(event.bonuses).let {
                                localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                            }
                        } else {
                            (localState.router as AppRouter).navigate(CloseCommand)
                        }
                    }
                    // The result uses a fixed message, whatever the event holds.
                    event is EmptyPaymentAccountsEvent -> {
                        Logs.current.run {
                            tag("PAY PAYMENT ACCOUNT EMPTY ERROR")
                            message(event.toString())
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.SPayApiError("Empty payment accounts result")
                            )
                        }
                        if (localState.shouldShowResultScreen() != false) {
                            // The config is read only when the screen is shown. With
                            // shouldShowResultScreen false, a missing config does not throw here.
                            with((localState.configRepository as ConfigRepositoryImpl).sdkConfig ?: throw ConfigNotLoadedException) {
                                EmptyAccountsDestination(localization.noPaymentsAccount).let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                                }
                            }
                        } else {
                            (localState.router as AppRouter).navigate(CloseCommand)
                        }
                    }
                    // Only the reason is logged. The merchant gets a fixed generic message, and
                    // the screen shows ErrorEntity.AccessDenied.
                    event is SecurityCheckFailedEvent -> {
                        Logs.current.run {
                            tag("BIZONE CHECK")
                            message(event.reason.toString())
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.UnexpectedError("Системная или внутренняя ошибка")
                            )
                        }
                        if (localState.shouldShowResultScreen() != false) {
                            ErrorEntity.AccessDenied.let {
                                ErrorStatus(it).let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(StatusDestination(it)))
                                }
                            }
                        } else {
                            (localState.router as AppRouter).navigate(CloseCommand)
                        }
                    }
                    event is OpenPaymentToolEvent -> {
                        event.paymentTool.let {
                            // The second argument is true when the order screen data, any link on
                            // the path to toolList, or toolList itself is null, or when the list
                            // is empty. For example, a loaded response with three tools gives
                            // false.
                            PaymentToolDestination(
                                it,
                                ((localState.paymentRepository as PaymentRepositoryImpl).orderScreenData.state.value as OrderScreenDataResponse?)
                                    ?.listOfCardsResponseBody
                                    ?.paymentToolInfo
                                    ?.toolList
                                    .isNullOrEmpty()
                            )
                        }.let {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                        }
                    }
                    event is BnplChosenEvent -> {
                        // The BNPL tool is marked as selected before navigating. If no BNPL tool
                        // state exists, the update is skipped but navigation still happens.
                        localState.paymentToolsState.toolStates[PaymentToolType.BNPL]?.update(ToolSelection(true))
                        BnplDestination.let {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                        }
                    }
                    event is OpenProfileEvent -> {
                        ProfileDestination.let {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                        }
                    }
                    event is BiometricAuthRequestedEvent -> {
                        // The suggestion path runs only when skipSuggestion is false. The toggle
                        // is read from private preferences (mode 0), and toBooleanStrictOrNull
                        // accepts only exact "true" or "false", so a missing key or "TRUE" both
                        // count as no choice.
                        val settings = localState.biometricSettings
                        if (!settings.skipSuggestion) {
                            val savedToggle = settings.context.getSharedPreferences("USER_TOGGLE", 0)
                                .getString("UserBiometricToggleKey", null)
                            // No stored user choice yet: offer biometrics first
                            if (savedToggle?.toBooleanStrictOrNull() == null) {
                                // Merchant data is required here. Without it,
                                // MerchantDataNotSetException ends the branch before any
                                // navigation.
                                val merchantData = (localState.paymentRepository as PaymentRepositoryImpl).merchantData
                                    ?: throw MerchantDataNotSetException
                                val appName = localState.appNameProvider.appName(merchantData.appPackage)
                                val resources = localState.resourceProvider
                                // When an app name is found, it is formatted into the title and
                                // message. Otherwise the plain resources are resolved with no
                                // arguments. The two button labels are always plain.
                                val title = if (appName != null) {
                                    resources.string(R.string.spay_biometric_alert_suggestion_title_with_app_name, appName)
                                } else {
                                    InvoiceState.resolve(
                                        TextResource(R.string.spay_biometric_alert_suggestion_title, emptyList()),
                                        resources.context
                                    )
                                }
                                val message = if (appName != null) {
                                    resources.string(R.string.spay_biometric_alert_suggestion_message_with_app_name, appName)
                                } else {
                                    InvoiceState.resolve(
                                        TextResource(R.string.spay_biometric_alert_suggestion_message, emptyList()),
                                        resources.context
                                    )
                                }
                                val positiveButton = InvoiceState.resolve(
                                    TextResource(R.string.spay_biometric_alert_suggestion_positive_button, emptyList()),
                                    resources.context
                                )
                                val negativeButton = InvoiceState.resolve(
                                    TextResource(R.string.spay_biometric_alert_suggestion_negative_button, emptyList()),
                                    resources.context
                                )
                                val model = BiometricSuggestionModel(title, message, positiveButton, negativeButton)
                                localState.navigationEvents.value =
                                    OneTimeEvent(NavigationCommand(BiometricSuggestionDestination(model)))
                                // Returning here means no payment starts while the suggestion is
                                // shown. The code below runs only when a choice is stored or
                                // skipSuggestion is true.
                                return
                            }
                        }
                        // Cases: with skipSuggestion true the payment task runs even when
                        // biometricEnabled is false. With skipSuggestion false, a stored choice
                        // and biometricEnabled false, BiometricUnavailableCommand is sent. Every
                        // other case runs the task.
                        if (!settings.skipSuggestion && !settings.biometricEnabled) {
                            (localState.router as AppRouter).navigate(BiometricUnavailableCommand)
                        } else {
                            val selection = PaymentToolSelection(event.paymentTool)
                            // A payment method that is not a BindingPaymentMethod becomes null.
                            val bindingMethod = event.paymentMethod as? BindingPaymentMethod
                            // launch returns immediately. The task outlives this emit and is
                            // cancelled when viewModelScope is.
                            localState.viewModelScope.launch(
                                block = BiometricPaymentTask(localState, selection, bindingMethod, null)
                            )
                        }
                    }
                    event is DismissDialogEvent -> {
                        // Nothing happens when no dialog is held.
                        localState.dialogHolder?.let { it.dialog.dismiss() }
                    }
                    event is OpenHelpEvent -> {
                        HelpDestination.let {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                        }
                    }
                    event is PaymentProcessingEvent -> {
                        with(localState) {
                            // A processing outcome is reported as Processing, not Success. It maps
                            // to StatusDestination(IN_PROGRESS), or closes when the result screen
                            // is disabled.
                            paymentResult = PaymentResult.Processing(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?
                            )
                        }
                        if (localState.shouldShowResultScreen() != false) {
                            ProcessingStatus.IN_PROGRESS.let { StatusDestination(it) }.let {
                                localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                            }
                        } else {
                            (localState.router as AppRouter).navigate(CloseCommand)
                        }
                    }
                    event is PaymentSuccessEvent -> {
                        with(localState) {
                            // Success is recorded before navigation, so the result is already set
                            // when the status screen or CloseCommand is handled.
                            paymentResult = PaymentResult.Success(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?
                            )
                        }
                        if (localState.shouldShowResultScreen() != false) {
                            SuccessStatus.PAID.let { StatusDestination(it) }.let {
                                localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                            }
                        } else {
                            (localState.router as AppRouter).navigate(CloseCommand)
                        }
                    }
                    event is OpenMenuEvent -> {
                        // The exit item is always present. The biometric item is put in front of
                        // it only when the stored toggle is exactly "true". For example, "false"
                        // or no stored value gives just the exit item.
                        val list =
                            (localState.biometricSettings.context.getSharedPreferences(
                                "USER_TOGGLE",
                                0
                            ).getString("UserBiometricToggleKey", null)?.toBooleanStrictOrNull() == true).let {
                                if (it) {
                                    listOf(
                                        localState.biometricMenuItem,
                                        localState.exitMenuItem
                                    )
                                } else {
                                    listOf(localState.exitMenuItem)
                                }
                            }
                        MenuDestination(list).let {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                        }
                    }
                    event is RedirectEvent -> {
                        // Deep-link, web and app redirects all open RedirectDestination with their
                        // url. Cancelled and rejected redirects share RedirectErrorDestination.
                        val redirect = event.redirect
                        when (redirect) {
                            is DeepLinkRedirect -> {
                                RedirectDestination(redirect.url).let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                                }
                            }
                            is RedirectFinished -> {
                                // Under PayWithBinding a finished redirect goes to the router.
                                // Under any other strategy it runs the action stored by
                                // ActionRequiredEvent, or does nothing when none is stored.
                                // payStrategy's state must hold a PayStrategy, or the cast fails.
                                if (((localState.paymentRepository as PaymentRepositoryImpl).payStrategy.state.value as PayStrategy) is PayStrategy.PayWithBinding) {
                                    (localState.router as AppRouter).navigate(BindingPaymentFinishedCommand)
                                } else {
                                    localState.pendingAction?.invoke()
                                }
                            }
                            is WebRedirect -> {
                                RedirectDestination(redirect.url).let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                                }
                            }
                            is AppRedirect -> {
                                RedirectDestination(redirect.url).let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                                }
                            }
                            is RedirectCancelled -> {
                                RedirectErrorDestination.let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                                }
                            }
                            is RedirectRejected -> {
                                RedirectErrorDestination.let {
                                    localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                                }
                            }
                        }
                    }
                    event is ActionRequiredEvent -> {
                        event.let {
                            // pendingAction is stored before the task launches, so a later
                            // RedirectFinished finds it. A newer ActionRequiredEvent replaces it.
                            localState.pendingAction = it.action
                            localState.viewModelScope.launch(
                                block = ViewModelTask(localState, it, null, 19)
                            )
                        }
                    }
                    event is OpenOffersEvent -> {
                        localState.navigationEvents.value = OneTimeEvent(NavigationCommand(OffersDestination))
                    }
                    event is OpenCardsEvent -> {
                        localState.navigationEvents.value = OneTimeEvent(NavigationCommand(CardsDestination))
                    }
                    event is OperationStateEvent -> {
                        // Canceled operations produce no navigation. Any other status opens
                        // OperationDestination.
                        if (event.state != OperationStatus.CANCELED) {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(OperationDestination))
                        }
                    }
                    event is OpenDetailsEvent -> {
                        DetailsDestination(event.details).let {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                        }
                    }
                    event is OpenSupportEvent -> {
                        SupportDestination.let {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                        }
                    }
                    event is OpenAgreementEvent -> {
                        AgreementDestination.let {
                            localState.navigationEvents.value = OneTimeEvent(NavigationCommand(it))
                        }
                    }
                    event is NotEnoughMoneyForBnplEvent -> {
                        // Like the other BNPL branches, this one always shows the status screen,
                        // whatever shouldShowResultScreen returns.
                        ErrorEntity.NotEnoughMoneyForBnplFirstPayment.let {
                            ErrorStatus(it).let {
                                localState.navigationEvents.value = OneTimeEvent(NavigationCommand(StatusDestination(it)))
                            }
                        }
                        with(localState) {
                            paymentResult = PaymentResult.Error(
                                merchantLoginProvider.merchantLogin(),
                                (paymentRepository as PaymentRepositoryImpl).orderId.value as String?,
                                MerchantError.UnexpectedError("NOT_ENOUGH_MONEY_FOR_BNPL")
                            )
                        }
                    }
                }
            }
            25 -> {
                val data = value as ScreenTexts
                // The review screen is the only one here that also fills a secondary button text.
                with(state as ReviewScreenBinding) {
                    titleView.text = data.title
                    subtitleView.text = data.subtitle
                    hintView.text = data.hint
                    primaryButton.text = data.primaryButtonText
                    secondaryButton.text = data.secondaryButtonText
                }
            }
            26 -> {
                val telephone = value as String?
                with(state as ContactFragment) {
                    with((viewBinding ?: throw BindingNotInitializedException) as ContactBinding) {
                        // The raw telephone is always set as text, but visibility follows the
                        // formatted value. If formatOrNull gives null or "", the view is hidden
                        // even though its text changed.
                        contactView.text = telephone
                        contactView.isVisible = !InvoiceState.formatOrNull(telephone).isNullOrEmpty()
                    }
                }
            }
            27 -> {
                val iterable = value as Set<*>
                // The capacity is at least 16, whatever the helper calls return.
                val capacity = z8.B_2.h(z8.o_2.s(iterable, 10)).coerceAtLeast(16)
                val map = LinkedHashMap<Any?, Any?>(capacity)
                val iterator = iterable.iterator()
                // Any element in the set makes unsupportedElement throw, so only an empty set gets
                // past this check.
                if (iterator.hasNext()) {
                    throw ElementErrors.unsupportedElement(iterator)
                }
                with(state as PreferenceStore) {
                    // With the empty map, + builds a new map holding the same entries as
                    // entries.value, and that map is assigned to mutableEntries.
                    mutableEntries.value = (entries.value as Map<Any?, Any?>) + map
                }
            }
            28 -> {
                val enabled = value as Boolean
                val controller = state as SyncController
                // launch on the background dispatcher in the controller's scope returns at once.
                // The enabled flag is captured into SyncTask when it is created.
                controller.scope.launch(
                    CorextDispatchers.background.value as CoroutineDispatcher,
                    block = SyncTask(enabled, controller, null)
                )
            }
            else -> {
                (state as SettingsUpdater).refreshSettings()
            }
        }
    }
}
