/*
 * Wraps a string as a Keyed value, equal and hashed by that string alone, while toString gives a
 * random UUID.
 */
package ru.fp.sdk.corext

import java.util.UUID

class Token(val value: String) : Keyed {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Token) return false
        if (value != other.value) return false
        return true
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = UUID.randomUUID().toString()
}
