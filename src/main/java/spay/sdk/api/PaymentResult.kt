/*
 * Results handed to the merchant. Every case carries the merchant login and the order id, and only
 * Error adds a MerchantError. The MerchantError subclasses differ only by type; each holds a
 * description.
 */
package spay.sdk.api

/** What the SDK hands back to the merchant once the payment sheet closes. */
sealed class PaymentResult {
    abstract val merchantLogin: String
    abstract val orderId: String

    /**
     * As a data class, two results with equal login and order id compare equal.
     */
    data class Success(override val merchantLogin: String, override val orderId: String) : PaymentResult()

    data class Processing(override val merchantLogin: String, override val orderId: String) : PaymentResult()

    data class Error(
        override val merchantLogin: String,
        override val orderId: String,
        val merchantError: MerchantError,
    ) : PaymentResult()
}

/** Why a payment did not go through. */
sealed class MerchantError(val description: String) {
    class UnexpectedError(description: String) : MerchantError(description)
    class SPayApiError(description: String) : MerchantError(description)
    class TimeoutException(description: String) : MerchantError(description)
    class NoInternetConnection(description: String) : MerchantError(description)
    class PayWithBindingError(description: String) : MerchantError(description)
    class PayWithBonusesError(description: String) : MerchantError(description)

    /**
     * Prints the simple class name around the description: UnexpectedError("boom") gives
     * UnexpectedError(boom).
     */
    override fun toString(): String = "${javaClass.simpleName}($description)"
}
