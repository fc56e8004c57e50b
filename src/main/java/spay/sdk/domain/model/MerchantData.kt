package spay.sdk.domain.model

/** The order as the merchant passes it: [amount] in kopecks. */
data class MerchantData(
    val merchantLogin: String,
    val orderId: String,
    val amount: Long,
    val currency: String = "643",
    val phoneNumber: String? = null,
)
