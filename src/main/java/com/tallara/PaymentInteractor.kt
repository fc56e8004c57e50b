package com.tallara

import android.content.Context
import androidx.biometric.BiometricManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import spay.sdk.RedirectActivity
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentResult
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.request.CreateBindingOtpRequestBody
import spay.sdk.domain.model.request.ListOfCardsRequestBody
import spay.sdk.domain.model.request.PayBindingOtpRequestBody
import spay.sdk.domain.model.request.PayOnlineRequestBody
import spay.sdk.domain.model.request.PaymentBnplPlanRequestBody
import spay.sdk.domain.model.request.PaymentTokenRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/**
 * Runs one payment: loads the order's payment tools, picks the screen to show, pays, and hands the
 * merchant its [PaymentResult] once.
 */
class PaymentInteractor(
    val repository: PaymentRepository,
    val dataHolder: SdkDataHolder,
    private val paymentConfig: PaymentConfig,
    private val onResult: (PaymentResult) -> Unit,
) {
    /** The flow's own scope: a payment goes on when the screen that started it is replaced. */
    val scope = MainScope()
    val screens = MutableSharedFlow<Screen>(replay = 1, extraBufferCapacity = 8)
    val flowEvents = Channel<SpayFlowEvent>(Channel.UNLIMITED)
    val cards = MutableStateFlow<ListOfCardsResponseBody?>(null)
    val processingMessage = MutableStateFlow("")
    val paymentSource = PaymentSourceStore(MutableStateFlow(PaymentSource(null, null)))
    val bnplPlan = MutableStateFlow<PaymentPlanBnplResponseBody?>(null)
    var selectedTool: ListOfCardsResponseBody.PaymentToolInfo.Tool? = null
        private set
    var fraudCheckResult: FraudMonCheckResult? = null
        private set
    var result: PaymentResult? = null
        private set

    /** The app's context, for the SDK's own Activity and the bank app. */
    var appContext: Context? = null

    /** A payment held for the anti-fraud review by SMS code: it goes on once the code is right. */
    private var review: PaymentTokenRequestBody? = null

    /** Where the one-time code went: the review's masked number, else the client's phone. */
    val otpPhone: String get() = review?.let { fraudCheckResult?.formParameters?.text } ?: merchant.phoneNumber.orEmpty()

    /** The code the bank app sent the client back with, once the client has signed in there. */
    private var bankAuthCode: String? = null

    private val merchant get() = dataHolder.merchantData ?: throw MerchantDataMissingException

    /** The first screen: the phone number when the merchant pays by phone, else the order. */
    suspend fun start() {
        val data = merchant
        if (dataHolder.payStrategy.value == PayStrategy.PayWithPhoneNumber && data.phoneNumber == null) {
            show(PhoneNumberFragment(), "PhoneNumberFragment")
        } else {
            loadOrder()
        }
    }

    /** The client's phone: a one-time code goes to it, and the order opens once it is confirmed. */
    suspend fun onPhoneNumber(phone: String) {
        dataHolder.merchantData = merchant.copy(phoneNumber = phone)
        if (requestOtp()) show(OneTimePasswordFragment(), "OneTimePasswordFragment")
    }

    suspend fun requestOtp(): Boolean = review?.let { repository.getPaymentToken(it) is ContentResponse.Success } ?: when (val response = repository.createOtp(CreateBindingOtpRequestBody(merchant.phoneNumber.orEmpty()))) {
        is ContentResponse.Failure -> false.also { fail(response.error) }
        is ContentResponse.Success -> response.content.success
    }

    /** Checks [code]; a right one opens the order. */
    suspend fun confirmOtp(code: String): Boolean {
        review?.let { return payWithToken(it.copy(fraudOtp = code)) }
        val body = PayBindingOtpRequestBody(merchant.phoneNumber.orEmpty(), code)
        return when (val response = repository.bind(body)) {
            is ContentResponse.Failure -> false.also { fail(response.error) }
            is ContentResponse.Success -> response.content.success.also { if (it) loadOrder() }
        }
    }

    suspend fun loadOrder() {
        val data = merchant
        val body = ListOfCardsRequestBody(data.merchantLogin, data.orderId, data.amount, data.currency, data.phoneNumber, bankAuthCode)
        when (val response = repository.getListOfCards(body)) {
            is ContentResponse.Failure -> fail(response.error)
            is ContentResponse.Success -> {
                response.content.authUrl?.let { url -> return signInWithBankApp(url) }
                cards.value = response.content
                val tool = choosePriorityTool()
                selectedTool = tool
                when {
                    tool == null -> show(NoCardFragment(), "NoCardFragment")
                    dataHolder.payStrategy.value == PayStrategy.PayWithPartsOnly && response.content.bnplAvailable -> showBnplPlan()
                    else -> showOrder()
                }
            }
        }
    }

    /** Asks the server for a payment token with [tool] and pays with it; fraud verdicts route first. */
    suspend fun pay(tool: ListOfCardsResponseBody.PaymentToolInfo.Tool, bnpl: Boolean, bonuses: Int) {
        val data = merchant
        if (!confirmedByBiometrics()) return finish(error(MerchantError.UnexpectedError("Оплата не подтверждена")))
        processingMessage.value = "Заказ ${data.orderId} на ${data.amount.toPrice()} ₽"
        show(ProcessingPaymentFragment(), "ProcessingPaymentFragment")
        payWithToken(PaymentTokenRequestBody(data.merchantLogin, data.orderId, tool.paymentId, bnpl, bonuses))
    }

    /** Pays with the token the server gives for [tokenBody]; false when a review code was wrong. */
    private suspend fun payWithToken(tokenBody: PaymentTokenRequestBody): Boolean {
        val data = merchant
        val token = when (val response = repository.getPaymentToken(tokenBody)) {
            is ContentResponse.Failure -> return true.also { fail(response.error) }
            is ContentResponse.Success -> response.content
        }
        if (token.errorCode == "WRONG_OTP") return false
        review = null
        token.fraudMonCheckResult?.let { verdict ->
            fraudCheckResult = verdict
            return true.also { onFraudVerdict(ConfirmationRouter.resolveAction(verdict), tokenBody) }
        }
        when {
            token.errorCode == "BNPL_DECLINED" -> return true.also { show(RetryWithoutBnplFragment(), "RetryWithoutBnplFragment") }
            token.errorCode == "NOT_ENOUGH_BONUSES" -> return true.also { finish(error(MerchantError.PayWithBonusesError("Недостаточно бонусов"))) }
            token.paymentToken == null -> return true.also { finish(error(MerchantError.SPayApiError(token.errorCode ?: "no token"))) }
        }
        if (tokenBody.fraudOtp != null) {
            processingMessage.value = "Заказ ${data.orderId} на ${data.amount.toPrice()} ₽"
            show(ProcessingPaymentFragment(), "ProcessingPaymentFragment")
        }
        when (val response = repository.payOnline(PayOnlineRequestBody(data.orderId, token.paymentToken!!))) {
            is ContentResponse.Failure -> fail(response.error)
            is ContentResponse.Success ->
                if (response.content.success) {
                    finish(PaymentResult.Success(data.merchantLogin, data.orderId))
                } else {
                    finish(error(MerchantError.SPayApiError(response.content.errorCode ?: "payment failed")))
                }
        }
        return true
    }

    /**
     * The server asks the client to sign in with the bank app first: the app opens at [url] and
     * sends the client back to [RedirectActivity] with a code, and the order loads with it.
     */
    private suspend fun signInWithBankApp(url: String) {
        val context = appContext
        val code = if (bankAuthCode == null && context != null) RedirectActivity.openBankApp(context, url) else null
        if (code == null) return finish(error(MerchantError.UnexpectedError("Вход через приложение банка не выполнен")))
        bankAuthCode = code
        loadOrder()
    }

    /**
     * Before paying, the client confirms with biometrics where the device has them, unless the
     * client has turned them off (the user toggle "UserBiometricToggleKey" stored as "false").
     */
    private suspend fun confirmedByBiometrics(): Boolean {
        val context = appContext ?: return true
        val toggle = context.getSharedPreferences("USER_TOGGLE", Context.MODE_PRIVATE).getString("UserBiometricToggleKey", null)
        if (toggle == "false") return true
        if (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) != BiometricManager.BIOMETRIC_SUCCESS) return true
        return RedirectActivity.confirmBiometric(context)
    }

    /** The card to pay with: a priority card that covers the order, else any that does, else the first. */
    private suspend fun choosePriorityTool(): ListOfCardsResponseBody.PaymentToolInfo.Tool? {
        if (cards.value?.paymentToolInfo?.toolList.isNullOrEmpty()) return null
        val model = ScreenModel(paymentSource, cards)
        @Suppress("UNCHECKED_CAST")
        val select = SelectPriorityTool(model, OrderThreshold(merchant.amount), null) as suspend CoroutineScope.() -> Any?
        return coroutineScope { select() } as ListOfCardsResponseBody.PaymentToolInfo.Tool?
    }

    /** The bonuses to spend on the order with [tool], by the merchant's bonus rule. */
    fun bonusesFor(tool: ListOfCardsResponseBody.PaymentToolInfo.Tool): Int {
        val model = PaymentModel(StrategyState(dataHolder.payStrategy))
        if (!CanPayWithBonusesCondition(model, BonusRule(paymentConfig.bonusMode))()) return 0
        return PrecalculateBonusesCoroutine(
            PaymentSource(null, tool),
            tool.precalculateBonuses.toBonusCount(),
            dataHolder.payStrategy.value,
            paymentConfig,
        )
    }

    /** Whether the client is paying in parts: a card chosen in the list goes back to the plan. */
    private var partsChosen = false

    /** The order screen, where the client pays with the chosen card or chooses to pay in parts. */
    private suspend fun showOrder() {
        partsChosen = false
        show(OrderFragment(), "OrderFragment")
    }

    suspend fun showCardSelection() = show(CardSelectionFragment(), "CardSelectionFragment")

    /** The client's own choice of card, kept over the priority rule; the plan shows it. */
    suspend fun chooseCard(tool: ListOfCardsResponseBody.PaymentToolInfo.Tool) {
        paymentSource.mutableState.value = PaymentSource(null, tool, isChosenByClient = true)
        selectedTool = tool
        if (partsChosen) show(OrderBnplFragment2(), "BnplPartsOrderFragment") else showOrder()
    }

    /** The pay-in-parts plan for the order, shown before paying. */
    suspend fun showBnplPlan() {
        partsChosen = true
        when (val response = repository.getPaymentPlanBnpl(PaymentBnplPlanRequestBody(merchant.orderId))) {
            is ContentResponse.Failure -> fail(response.error)
            is ContentResponse.Success -> {
                bnplPlan.value = response.content
                show(OrderBnplFragment2(), "BnplPartsOrderFragment")
            }
        }
    }

    /** Pays again with the chosen card, in full. */
    suspend fun retryWithoutBnpl() {
        val tool = selectedTool ?: return show(NoCardFragment(), "NoCardFragment")
        pay(tool, bnpl = false, bonuses = 0)
    }

    private suspend fun onFraudVerdict(action: EffectHandler, tokenBody: PaymentTokenRequestBody) {
        when (action) {
            is DenyAction, is ClientBlockAction -> show(FraudDenyFragment(), "FraudDenyFragment")
            // The server has sent the client a code by SMS; the payment goes on once it is typed.
            is SmsConfirmationAction -> {
                review = tokenBody
                show(OneTimePasswordFragment(), "OneTimePasswordFragment")
            }
            else -> finish(error(MerchantError.SPayApiError("Требуется подтверждение операции")))
        }
    }

    private fun fail(error: ErrorEntity) = finish(
        when (error) {
            ErrorEntity.NoInternet -> error(MerchantError.NoInternetConnection("Нет соединения с сервером"))
            else -> error(MerchantError.SPayApiError(error.toString()))
        },
    )

    fun error(merchantError: MerchantError): PaymentResult.Error =
        PaymentResult.Error(merchant.merchantLogin, merchant.orderId, merchantError)

    /** Ends the flow with [paymentResult]; only the first result reaches the merchant. */
    fun finish(paymentResult: PaymentResult) {
        if (result != null) return
        result = paymentResult
        onResult(paymentResult)
        flowEvents.trySend(
            if (paymentResult is PaymentResult.Error) SpayFlowEvent.ErrorReceived(paymentResult) else SpayFlowEvent.ResultReceived(paymentResult),
        )
    }

    /** The sheet closed: a flow with no result yet ends as cancelled by the user. */
    fun onDismissed() {
        if (result == null && dataHolder.merchantData != null) {
            scope.coroutineContext.cancelChildren()
            finish(error(MerchantError.UnexpectedError("Оплата отменена")))
        }
    }

    private suspend fun show(fragment: BaseMviFragment<*, *>, tag: String) {
        screens.emit(Screen(fragment, tag))
        flowEvents.trySend(SpayFlowEvent.ScreenShown)
    }
}
