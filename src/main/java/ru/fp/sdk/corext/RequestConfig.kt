/*
 * Holds entries, headers, params and a mode, with equality and hash over all four fields; toString
 * returns a new random UUID on each call, so its output cannot compare or identify configs.
 */
package ru.fp.sdk.corext

import java.util.UUID

class RequestConfig(
    val entries: List<*>,
    val headers: Map<*, *>,
    val params: Map<*, *>,
    val mode: StateType
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestConfig) return false
        if (entries != other.entries) return false
        if (headers != other.headers) return false
        if (params != other.params) return false
        return mode == other.mode
    }

    /**
     * Each field's hash is added to the running total before multiplying by 31; mode is added
     * last.
     */
    override fun hashCode(): Int {
        val i = entries.hashCode() * 31
        val i1 = (headers.hashCode() + i) * 31
        val i2 = (params.hashCode() + i1) * 31
        return mode.hashCode() + i2
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
