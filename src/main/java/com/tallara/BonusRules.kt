package com.tallara

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody

/** A setting of the SDK's features. */
interface Setting

/** The SDK's features a merchant may have. */
enum class FeatureType { S_BONUSES }

/** What the payment screens are allowed: the features on, and the bonus mode. */
data class PaymentConfig(val features: Set<FeatureType>, val bonusMode: BonusMode)

fun isFeatureEnabled(config: PaymentConfig, type: FeatureType, @Suppress("UNUSED_PARAMETER") option: Any?): Boolean =
    type in config.features

fun hasBonusMode(config: PaymentConfig, mode: BonusMode): Boolean = config.bonusMode == mode

fun Int?.toBonusCount(): Int = this ?: 0

/** The rule's mode is one of the bonus modes. */
typealias RuleMode = BonusMode

object BonusModes {
    @JvmStatic
    fun matches(mode: BonusMode?, rule: RuleMode): Boolean = mode == rule
}

data class BonusRule(val bonusMode: BonusMode?)

/** The payment's data, as the rules read it. */
interface SPayDataContract

class PaymentModel(val paymentStrategy: StrategyState) : SPayDataContract

class StrategyState(val state: StateFlow<PayStrategy>)

/** The card chosen to pay with, how, and whether the client chose it. */
data class PaymentSource(
    val method: Any?,
    @JvmField val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
    val isChosenByClient: Boolean = false,
) {
    companion object {
        /** The compiled form's copy: [mask] marks the arguments that keep [source]'s values. */
        @JvmStatic
        fun copy(
            source: PaymentSource,
            method: Any?,
            tool: ListOfCardsResponseBody.PaymentToolInfo.Tool?,
            isChosenByClient: Boolean,
            mask: Int,
        ) = PaymentSource(
            if ((mask and 1) != 0) source.method else method,
            if ((mask and 2) != 0) source.tool else tool,
            if ((mask and 4) != 0) source.isChosenByClient else isChosenByClient,
        )
    }
}

/** The payment's settings, as the payment steps read them. */
interface StateAction

/** The least a card must hold to pay the order. */
interface Threshold {
    fun minAmount(): Long
}

/** The order's amount is the threshold a card must cover. */
class OrderThreshold(private val amount: Long) : StateAction, Threshold {
    override fun minAmount(): Long = amount
}

/** The chosen payment source, and the client's cards. */
class PaymentSourceStore(@JvmField val mutableState: MutableStateFlow<PaymentSource>) {
    @JvmField
    val state: StateFlow<PaymentSource> = mutableState
}

class ScreenModel(@JvmField val sourceStore: Any, @JvmField val cards: StateFlow<ListOfCardsResponseBody?>)

/** Checks a condition of [M] that events of [E] make true. */
interface ConditionChecker<M, E> {
    fun evaluate(mode: M?): Boolean
    fun onEvent(event: E)
}

interface ProcessEvent

/** The bonus programmes whose balance came: the first and the second version. */
enum class ProcessEvents : ProcessEvent { PRIMARY, SECONDARY }
