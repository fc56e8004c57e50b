package com.tallara

/**
 * The resend line of the one-time code screen: the text [res] (with [plurals] of [secs] seconds
 * while counting down), its colour, and whether it resends the code when tapped.
 */
data class CountdownState(
    val res: Int,
    val plurals: Int? = null,
    val color: Int = 0,
    val secs: Long? = null,
    val isResendEnabled: Boolean = false,
) {
    /** The compiled form's constructor: [mask] marks the arguments left at their defaults. */
    constructor(res: Int, plurals: Int?, color: Int, secs: Long?, mask: Int) :
        this(res, plurals, color, secs, isResendEnabled = (mask and 16) == 0)
}
