/*
 * Acts as a no-argument Boolean check on a PaymentModel's current strategy. It is true for
 * PayWithBonuses when the rule's bonus mode matches RuleMode.ONE_OF, and true for
 * PayWithPaymentAccount whatever the rule says.
 */
package com.tallara

import kotlinx.coroutines.flow.StateFlow
import spay.sdk.domain.model.PayStrategy

class CanPayWithBonusesCondition(
    val model: SPayDataContract,
    val rule: BonusRule
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Any other SPayDataContract fails this cast with a ClassCastException.
        val paymentModel = model as PaymentModel
        return (paymentModel.paymentStrategy.state as StateFlow<*>).value == PayStrategy.PayWithBonuses &&
                BonusModes.matches(rule.bonusMode, RuleMode.ONE_OF) ||
                (paymentModel.paymentStrategy.state as StateFlow<*>).value == PayStrategy.PayWithPaymentAccount
    }
}
