package com.tallara

import spay.sdk.api.PaymentResult

/** Screen events the SDK reports. */
enum class ScreenEvent { STARTED, STOPPED, Opened }

enum class ScreenLifecycleEvent { STARTED, STOPPED }

sealed class SheetEvent {
    object Dismissed : SheetEvent()
}

/** What the payment flow tells the sheet: a screen is shown, or the flow ended. */
sealed class SpayFlowEvent {
    object ScreenShown : SpayFlowEvent()
    data class ResultReceived(val result: PaymentResult) : SpayFlowEvent()
    data class ErrorReceived(val result: PaymentResult) : SpayFlowEvent()
}

/** A screen to show in the sheet, with the tag it is shown under. */
class Screen(val fragment: BaseMviFragment<*, *>, private val tag: String) {
    fun tag(): String = tag
}
