package spay.sdk.domain.model

/** How the order is going to be paid. */
enum class PayStrategy {
    PayWithPaymentAccount,
    PayWithBonuses,
    PayWithPartsOnly,
    PayWithPhoneNumber,
}
