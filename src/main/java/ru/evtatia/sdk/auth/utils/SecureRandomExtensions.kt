/*
 * Picks a uniform int in [from, until). For example, from 3 and until 7 gives nextInt(4) + 3,
 * which is 3 to 6.
 */
package ru.evtatia.sdk.auth.utils

import java.security.SecureRandom

internal fun SecureRandom.checkedNextInt(from: Int, until: Int): Int {
    require(until > from) { IllegalArgumentException("Random range is empty: [$from, $until).") }
    return nextInt(until - from) + from
}
