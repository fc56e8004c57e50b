/*
 * Event with a ttl, retry count, source, payload and code, stamped with the system time at
 * construction. Equality and hash cover the five constructor values but not createdAt, so events
 * built at different moments can be equal.
 */
package ru.fp.sdk.corext

import java.util.UUID

class TimedEvent(
    val ttlMillis: Long,
    val retries: Int,
    val source: String?,
    val payload: String?,
    val code: Int
) : Timestamped {
    /**
     * Exposed as a plain field for Java callers, while getCreatedAt serves the Timestamped
     * contract.
     */
    @JvmField
    val createdAt = System.currentTimeMillis()
    override fun getCreatedAt(): Long = createdAt

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimedEvent) return false
        if (ttlMillis != other.ttlMillis) return false
        if (retries != other.retries) return false
        if (source != other.source) return false
        if (payload != other.payload) return false
        return code == other.code
    }

    override fun hashCode(): Int {
        val i = ttlMillis.hashCode() * 31
        // Retries are folded into the running hash through HashSteps.step instead of inline
        // arithmetic.
        val b = HashSteps.step(retries, i)
        val i1 = (b + (source?.hashCode() ?: 0)) * 31
        val i2 = (i1 + (payload?.hashCode() ?: 0)) * 31
        return code.hashCode() + i2
    }

    override fun toString(): String = UUID.randomUUID().toString()
}
