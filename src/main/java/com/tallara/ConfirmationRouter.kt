/*
 * Supplies payment-flow helpers: a Retrofit converter that turns a response body into a
 * Jsoup-parsed Web, a SHA-256 hex digest, a mapping from the anti-fraud check result to the next
 * confirmation action, and a loop that returns the first handler result marked handled.
 */
package com.tallara

import okhttp3.ResponseBody
import org.jsoup.Jsoup
import spay.sdk.RedirectActivity
import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class ConfirmationRouter : PaymentComponent, retrofit2.Converter<ResponseBody, Web>, ConfirmationComponent {

    companion object {

        /** The SDK component while a payment runs (see [FlowStateHolder]). */
        @JvmStatic
        val paymentCallback: ComponentHolder? get() = FlowStateHolder.componentHolder

        @JvmField
        var pendingCount = 0

        /**
         * These four fields hold separate instances, not one shared object.
         */
        @JvmField
        val instance = ConfirmationRouter()

        @JvmField
        val converter = ConfirmationRouter()

        @JvmField
        val resolver = ConfirmationRouter()

        @JvmField
        val option = ConfirmationRouter()

        @JvmStatic
        fun sha256Hex(source: String): String? {
            return try {
                var digest: MessageDigest? = null
                try {
                    digest = MessageDigest.getInstance("SHA-256")
                } catch (exception: NoSuchAlgorithmException) {
                    exception.printStackTrace()
                }
                // If getInstance failed, digest is still null here and this throws; the outer
                // catch then returns null.
                digest!!.reset()
                val hashInBytes = digest.digest(source.toByteArray())
                val sb = StringBuilder(2 * hashInBytes.size)
                for (aHashInBytes in hashInBytes) {
                    // Masking with 0xff makes a signed byte unsigned, so byte -1 prints as ff; the
                    // 32 digest bytes give 64 hex characters.
                    sb.append(java.lang.String.format("%02x", 0xff and aHashInBytes.toInt()))
                }
                sb.toString()
            } catch (exception: Exception) {
                null
            }
        }

        @JvmField
        var currentHandler: Any? = null

        @JvmField
        var dispatcher: Any? = null

        // Maps the anti-fraud verdict to the confirmation step to show next.
        @JvmStatic
        fun resolveAction(checkResult: FraudMonCheckResult?): EffectHandler {
            // Kept when the result is null or no branch below matches, such as REVIEW with the
            // client blocked.
            var action: EffectHandler = ProcessStageTwo.INSTANCE
            if (checkResult != null) {
                action = if (checkResult.actionCode == "REVIEW"
                    && checkResult.confirmMethodFactor == "SMSP" && !checkResult.isClientBlock
                ) {
                    SmsConfirmationAction(checkResult)
                } else if (checkResult.actionCode == "REVIEW"
                    && checkResult.confirmMethodFactor == "HINT" && !checkResult.isClientBlock
                ) {
                    HintConfirmationAction(checkResult)
                } else if (checkResult.actionCode == "DENY" && !checkResult.isClientBlock) {
                    DenyAction(checkResult)
                } else {
                    // Only DENY with the client blocked gets ClientBlockAction; every other
                    // leftover combination keeps the default.
                    if (checkResult.actionCode == "DENY" && checkResult.isClientBlock) ClientBlockAction(checkResult) else action
                }
            }
            return action
        }
    }

    override fun i(value: Int) {}

    override fun convert(responseBody: ResponseBody): Web {
        // Reads the whole body into one string, which consumes it, then parses that string as
        // HTML.
        return Web(Jsoup.parse(responseBody.string()))
    }

    // Returns the first result that a matching handler reports as handled.
    suspend fun awaitFirstHandled(
        handlers: List<PaymentHandler>,
        flow: RedirectActivity
    ): Any {
        // Handlers are tried in list order; handle runs only when canHandle accepts the flow.
        for (handler: PaymentHandler in handlers) {
            if (handler.canHandle(flow)) {
                val action = handler.handle(flow, 2)

                if (action.isHandled()) {
                    return action
                }
            }
        }

        // Reached on an empty list, or when no accepted handler reported handled.
        return NoHandler()
    }
}
