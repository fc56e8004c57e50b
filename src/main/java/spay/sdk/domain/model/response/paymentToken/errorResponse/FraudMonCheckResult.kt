package spay.sdk.domain.model.response.paymentToken.errorResponse

/** The anti-fraud verdict the server returns instead of a payment token. */
data class FraudMonCheckResult(
    val actionCode: String?,
    val confirmMethodFactor: String?,
    val isClientBlock: Boolean,
    val formParameters: FormParameters? = null,
) {
    data class FormParameters(val header: String?, val text: String?)
}
