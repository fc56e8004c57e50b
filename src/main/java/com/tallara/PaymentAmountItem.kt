/*
 * Holds a payment amount as display text, as a Long and as an optional previous amount. Equality,
 * hashing and toString are written by hand and treat a fourth field, details, as always null.
 */
package com.tallara

internal class PaymentAmountItem @JvmOverloads constructor(
    val amount: TextItem,
    val longAmount: Long,
    val oldAmount: TextItem? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentAmountItem) return false

        // All three fields must match. A null oldAmount equals only another null oldAmount.
        if (amount != other.amount) return false
        if (longAmount != other.longAmount) return false
        if (oldAmount != other.oldAmount) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are combined with multiplier 31. For example, hashes 1 and 2 with a null
        // oldAmount give ((1*31+2)*31+0)*31 = 31713.
        var result = amount.hashCode()
        result = 31 * result + longAmount.hashCode()
        result = 31 * result + (oldAmount?.hashCode() ?: 0)
        // details is always null and adds nothing but the multiplier
        result = 31 * result
        return result
    }

    /**
     * details is printed as a fixed null so the text keeps four fields.
     */
    override fun toString(): String {
        return "PaymentAmountItem(" +
                "amount=$amount, " +
                "longAmount=$longAmount, " +
                "oldAmount=$oldAmount, " +
                "details=null" +
                ")"
    }
}
