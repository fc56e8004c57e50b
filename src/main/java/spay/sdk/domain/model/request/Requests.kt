package spay.sdk.domain.model.request

/** Bodies of the requests the SDK sends to the payments server. */
data class ListOfCardsRequestBody(
    val merchantLogin: String,
    val orderId: String,
    val amount: Long,
    val currency: String,
    val phoneNumber: String?,
    /** The code the bank app sent the client back with, once the server asked for it. */
    val authCode: String? = null,
)

data class PaymentBnplPlanRequestBody(val orderId: String)

data class PaymentTokenRequestBody(
    val merchantLogin: String,
    val orderId: String,
    val paymentId: Int,
    val isBnpl: Boolean,
    val bonuses: Int,
    /** The code from the SMS the anti-fraud review sent, once the client has typed it. */
    val fraudOtp: String? = null,
)

data class PayOnlineRequestBody(val orderId: String, val paymentToken: String)

data class CreateBindingOtpRequestBody(val phoneNumber: String)

data class PayBindingOtpRequestBody(val phoneNumber: String, val otpCode: String)
