/*
 * Checks ConfirmationRouter.resolveAction against verdicts built from an action code, a confirm
 * factor and a client-block flag.
 */
package com.tallara

import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/** Where an anti-fraud verdict sends the payment. */
class FraudRoutingTest {

    /**
     * Builds a verdict without form parameters.
     */
    private fun route(code: String?, factor: String?, block: Boolean) =
        ConfirmationRouter.resolveAction(FraudMonCheckResult(code, factor, block))

    @Test
    fun verdictsRouteByCodeFactorAndBlock() {
        // REVIEW picks the confirmation by factor (SMSP or HINT), but only when the client is not
        // blocked.
        assertTrue(route("REVIEW", "SMSP", false) is SmsConfirmationAction)
        assertTrue(route("REVIEW", "HINT", false) is HintConfirmationAction)
        assertTrue(route("DENY", null, false) is DenyAction)
        // DENY splits on the block flag alone: blocked gives ClientBlockAction.
        assertTrue(route("DENY", null, true) is ClientBlockAction)
        // A blocked REVIEW, an ALLOW and a null verdict all fall through to ProcessStageTwo.
        assertSame(ProcessStageTwo.INSTANCE, route("REVIEW", "SMSP", true))
        assertSame(ProcessStageTwo.INSTANCE, route("ALLOW", null, false))
        assertSame(ProcessStageTwo.INSTANCE, ConfirmationRouter.resolveAction(null))
    }
}
