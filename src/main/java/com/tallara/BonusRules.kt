package com.tallara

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

/** The card chosen to pay with, and how. */
data class PaymentSource(val method: Any?, val tool: ListOfCardsResponseBody.PaymentToolInfo.Tool?)

/** Checks a condition of [M] that events of [E] make true. */
interface ConditionChecker<M, E> {
    fun evaluate(mode: M?): Boolean
    fun onEvent(event: E)
}

interface ProcessEvent

/** The bonus programmes whose balance came: the first and the second version. */
enum class ProcessEvents : ProcessEvent { PRIMARY, SECONDARY }
