package spay.sdk.domain.model

/** How the order is going to be paid. */
sealed class PayStrategy {
    object PayWithPaymentAccount : PayStrategy()
    object PayWithBonuses : PayStrategy()
    object PayWithPartsOnly : PayStrategy()
    object PayWithPhoneNumber : PayStrategy()
    object PayWithBinding : PayStrategy()

    override fun toString(): String = javaClass.simpleName
}
