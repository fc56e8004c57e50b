/*
 * Holds an amount as a Long together with an optional currency string.
 */
package com.tallara

internal data class BnplSum(
    val sum: Long,
    val currency: String?,
)
