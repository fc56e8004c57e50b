/*
 * Carries the data for an order screen: an OrderMode, an optional uri that defaults to null, and a
 * flag, false by default, for dropping the selected card for BNPL. Two instances are equal only
 * when all three fields match.
 */
package com.tallara

internal class OrderScreenData(
    val mode: OrderMode,
    val uri: String? = null,
    val dropSelectedCardForBnpl: Boolean = false
) : ScreenData() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderScreenData) return false

        if (mode != other.mode) return false
        if (uri != other.uri) return false
        if (dropSelectedCardForBnpl != other.dropSelectedCardForBnpl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        // A null uri adds 0. The flag adds 1 or 0. Each step first multiplies the running result
        // by 31.
        result = 31 * result + (uri?.hashCode() ?: 0)
        result = 31 * result + (if (dropSelectedCardForBnpl) 1 else 0)
        return result
    }

    override fun toString(): String =
        "OrderScreenData(" +
                "mode=$mode, " +
                "uri=$uri, " +
                "dropSelectedCardForBnpl=$dropSelectedCardForBnpl" +
                ")"
}
