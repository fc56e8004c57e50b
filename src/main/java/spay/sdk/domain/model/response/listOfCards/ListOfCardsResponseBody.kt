package spay.sdk.domain.model.response.listOfCards

/** The order and the client's payment tools, as the payments server lists them. */
data class ListOfCardsResponseBody(
    val orderInfo: OrderInfo,
    val paymentToolInfo: PaymentToolInfo,
    val bnplAvailable: Boolean = false,
    val bonusBalance: Int = 0,
    /** Set when the client has to sign in with the bank app first: the link that opens it. */
    val authUrl: String? = null,
) {
    data class OrderInfo(val orderAmount: OrderAmount) {
        data class OrderAmount(val amount: Long, val currency: String)
    }

    data class PaymentToolInfo(val toolList: List<Tool>?) {
        data class Tool(
            val paymentId: Int,
            val cardNumber: String,
            val productName: String,
            val countAdditionalCards: Int?,
            val priorityCard: Boolean,
            val amountData: AmountData?,
            val precalculateBonuses: Int? = null,
        ) {
            data class AmountData(val amount: Long, val currency: String)
        }
    }
}
