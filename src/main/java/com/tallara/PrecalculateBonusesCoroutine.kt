/*
 * Chooses how many bonuses apply to a payment: the full count when paying with bonuses in ONE_OF
 * mode, zero for a payment account, otherwise the tool's precalculated bonuses when S_BONUSES is
 * on, else zero.
 */
package com.tallara

import spay.sdk.domain.model.PayStrategy

internal fun PrecalculateBonusesCoroutine(
    paymentInfo: PaymentSource,
    bonusesCount: Int,
    payStrategy: PayStrategy,
    spayMode: PaymentConfig
): Int {
    return when {
        payStrategy == PayStrategy.PayWithBonuses && hasBonusMode(spayMode, BonusMode.ONE_OF) -> {
            bonusesCount

        }
        payStrategy is PayStrategy.PayWithPaymentAccount -> {
            0
        }
        // Checked after the payment-account case, so a payment account yields zero even with
        // S_BONUSES enabled.
        isFeatureEnabled(spayMode, FeatureType.S_BONUSES, null) -> {
            paymentInfo.tool?.precalculateBonuses.toBonusCount()
        }
        else -> {
            0
        }
    }
}
