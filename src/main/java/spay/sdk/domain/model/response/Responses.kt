package spay.sdk.domain.model.response

import spay.sdk.domain.model.response.paymentToken.errorResponse.FraudMonCheckResult

/** The pay-in-parts plan: the payments and their dates, with the commission. */
data class PaymentPlanBnplResponseBody(val graphBnpl: GraphBnpl?) {
    data class GraphBnpl(val header: String?, val payments: List<Payment>, val commission: Long) {
        data class Payment(val date: String, val amount: Long)
    }
}

/** A payment token, or the anti-fraud verdict that stands in its place. */
data class PaymentTokenResponseBody(
    val paymentToken: String?,
    val fraudMonCheckResult: FraudMonCheckResult?,
    val errorCode: String?,
)

data class PayOnlineResponseBody(val success: Boolean, val errorCode: String?)

data class OtpResponseBody(val success: Boolean, val errorCode: String?)

/** What a call to the server gave: the content, or the error it ended in. */
sealed class ContentResponse<out T> {
    data class Success<T>(val content: T) : ContentResponse<T>()
    data class Failure(val error: ErrorEntity) : ContentResponse<Nothing>()
}

sealed class ErrorEntity {
    object NoInternet : ErrorEntity()
    object NoBnplResponse : ErrorEntity()
    object PayBnplPartsFail : ErrorEntity()
    object NotEnoughMoneyForBnplFirstPayment : ErrorEntity()
    data class ApiError(val code: String?) : ErrorEntity()
}
