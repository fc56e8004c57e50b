/*
 * Unit tests for two bonus rules, built around one tool whose precalculated bonuses are 120.
 * canPay wraps a strategy in a state flow, builds the spend-with-bonuses condition with a bonus
 * mode, and invokes it. The second test checks how many bonuses a payment source yields from a
 * balance of 300 under different strategies, modes and feature sets.
 */
package com.tallara

import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import spay.sdk.domain.model.PayStrategy
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool

/** The rules bonuses are spent by. */
class BonusRulesTest {

    /**
     * 120 differs from the 300 balance used below, so each assertion shows which of the two
     * numbers a rule picked.
     */
    private val tool = Tool(1, "•• 4242", "Карта", 0, true, null, precalculateBonuses = 120)
    private val source = PaymentSource(null, tool)
    /**
     * Base config with the feature on; the copies below change one field each.
     */
    private val bonusesOn = PaymentConfig(setOf(FeatureType.S_BONUSES), BonusMode.S_BONUSES_V1)

    private fun canPay(strategy: PayStrategy, mode: BonusMode?) =
        CanPayWithBonusesCondition(PaymentModel(StrategyState(MutableStateFlow(strategy))), BonusRule(mode))()

    @Test
    fun bonusesMayBeSpentOnlyByTheOneOfRuleOrFromAPaymentAccount() {
        assertTrue(canPay(PayStrategy.PayWithBonuses, BonusMode.ONE_OF))
        assertFalse(canPay(PayStrategy.PayWithBonuses, BonusMode.BOTH))
        assertTrue(canPay(PayStrategy.PayWithPaymentAccount, BonusMode.BOTH))
        // Parts-only is refused even under ONE_OF, so the mode alone does not allow spending.
        assertFalse(canPay(PayStrategy.PayWithPartsOnly, BonusMode.ONE_OF))
    }

    @Test
    fun bonusCountFollowsStrategyThenFeature() {
        val oneOf = bonusesOn.copy(bonusMode = BonusMode.ONE_OF)
        // ONE_OF with PayWithBonuses spends the whole 300. S_BONUSES_V1 gives the tool's 120, and
        // an empty feature set gives 0.
        assertEquals(300, PrecalculateBonusesCoroutine(source, 300, PayStrategy.PayWithBonuses, oneOf))
        assertEquals(0, PrecalculateBonusesCoroutine(source, 300, PayStrategy.PayWithPaymentAccount, oneOf))
        assertEquals(120, PrecalculateBonusesCoroutine(source, 300, PayStrategy.PayWithBonuses, bonusesOn))
        assertEquals(0, PrecalculateBonusesCoroutine(source, 300, PayStrategy.PayWithBonuses, bonusesOn.copy(features = emptySet())))
    }
}
