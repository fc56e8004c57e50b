/*
 * Holds view models for the sheet's screens, each a thin layer over one shared PaymentInteractor.
 * They expose its flows, or fixed texts, to the screens. They turn button presses into calls such
 * as finish with an error, onDismissed, or a launched suspend step. Launched work runs in
 * interactor.scope, so its lifetime follows that scope, not the view model's.
 */
package com.tallara

import analytics.Analytics
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import spay.sdk.api.MerchantError
import spay.sdk.domain.model.PayStrategy

/** The sheet: shows the flow's screens and closes on its result. */
class SpayBottomSheetViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    val screens: SharedFlow<Screen> = interactor.screens
    val events = MutableSharedFlow<Any>()
    val flowEvents: Channel<SpayFlowEvent> = interactor.flowEvents
    val cancelOnTouchOutside = false

    init {
        // The flow starts once, when this view model is created. An instance kept across
        // configuration changes does not start it again.
        interactor.scope.launch { interactor.start() }
    }

    fun onEvent(event: SheetEvent) {
        if (event is SheetEvent.Dismissed) interactor.onDismissed()
    }
}

/** The payment being processed; closing leaves the result as it is. */
class ProcessingPaymentViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    val content: StateFlow<String> = interactor.processingMessage

    fun onClose() = interactor.onDismissed()
}

/** No card to pay with. */
class NoCardViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    val header: StateFlow<String> = MutableStateFlow("Нет карт для оплаты")
    val content: StateFlow<String> = MutableStateFlow("Добавьте карту в приложении банка или выберите другой способ оплаты")

    /**
     * Cancelling ends the flow with an SPayApiError whose text matches the header.
     */
    fun onCancel() = interactor.finish(interactor.error(MerchantError.SPayApiError("Нет карт для оплаты")))
}

/** The anti-fraud check denied the payment. */
internal class FraudDenyViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    data class State(val title: String, val message: String)

    /**
     * Built once, at creation, from fraudCheckResult. If the result or its form is null, or a
     * single field is null, that text falls back to its own default independently.
     */
    val state: StateFlow<State> = MutableStateFlow(
        interactor.fraudCheckResult?.formParameters.let { form ->
            State(form?.header ?: "Оплата отклонена", form?.text ?: "Платёж отклонён банком из соображений безопасности")
        },
    )
    fun onLifecycleEvent(event: ScreenLifecycleEvent) = Analytics.track(event)

    fun onReturnToShop() = interactor.finish(interactor.error(MerchantError.SPayApiError("Платёж отклонён")))
}

/** Pay in parts was declined: pay in full, or leave. */
class RetryWithoutBnplViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    fun onPay() {
        interactor.scope.launch { interactor.retryWithoutBnpl() }
    }

    /**
     * Leaving reports UnexpectedError, while the no-card and fraud screens report SPayApiError.
     */
    fun onLeave() = interactor.finish(interactor.error(MerchantError.UnexpectedError("Оплата частями отклонена")))
}

/** The client's phone number, for paying by phone. */
internal class PhoneNumberViewModel(private val interactor: PaymentInteractor) : ViewModel() {
    val dataHolder: SdkDataHolder = interactor.dataHolder
    val payStrategy: StateFlow<PayStrategy> = dataHolder.payStrategy
    val uiState = MutableStateFlow<String?>(null)

    fun onContinue(phone: String) {
        // Only digits count. For example, "8 (900) 000-00-00" gives "89000000000" (11 digits),
        // which is sent as "+89000000000". With 10 or 12 digits, the error is shown and nothing is
        // sent.
        val digits = phone.filter(Char::isDigit)
        if (digits.length != 11) {
            uiState.value = "Введите номер телефона полностью"
            return
        }
        // Clears an error left from an earlier attempt before the number is sent.
        uiState.value = null
        interactor.scope.launch { interactor.onPhoneNumber("+$digits") }
    }

    fun onBack() = interactor.onDismissed()
}
