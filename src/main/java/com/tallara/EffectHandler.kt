package com.tallara

import org.jsoup.nodes.Document
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/** A step the payment goes on with after the anti-fraud check. */
abstract class EffectHandler

/** The plain next stages, with no anti-fraud step. */
abstract class StageBase : EffectHandler()

/** Confirm the payment by a code sent by SMS. */
data class SmsConfirmationAction(val checkResult: FraudMonCheckResult) : EffectHandler()

/** Confirm the payment by answering a hint. */
data class HintConfirmationAction(val checkResult: FraudMonCheckResult) : EffectHandler()

/** The payment is denied. */
data class DenyAction(val checkResult: FraudMonCheckResult) : EffectHandler()

/** The payment is denied and the client is blocked. */
data class ClientBlockAction(val checkResult: FraudMonCheckResult) : EffectHandler()

/** Faces of ConfirmationRouter. */
interface PaymentComponent

interface ConfirmationComponent {
    fun i(value: Int)
}

/** A page the server answers with, parsed. */
class Web(val document: Document)

/** The answer of a [PaymentHandler]. */
interface HandlerResult {
    fun isHandled(): Boolean
}

/** Handles a redirect back from the bank inside [RedirectActivity]. */
interface PaymentHandler {
    fun canHandle(activity: RedirectActivity): Boolean
    fun handle(activity: RedirectActivity, mode: Int): HandlerResult
}

/** No handler took the redirect. */
class NoHandler : HandlerResult {
    override fun isHandled(): Boolean = false
}
