/*
 * Pairs a names list with a values list, equal only when both lists match element by element in
 * order; toString returns a random UUID, not the contents.
 */
package ru.fp.sdk.corext

import java.util.UUID

class ValueGroup(
    val names: List<*>,
    val values: List<*>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueGroup) return false
        if (names != other.names) return false
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        val i = names.hashCode() * 31
        return values.hashCode() + i
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
