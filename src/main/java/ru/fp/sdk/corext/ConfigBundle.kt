/*
 * Pairs a key set with a StringPair and compares bundles by both, where set equality ignores
 * element order; toString returns the shared Placeholders value rather than the fields.
 */
package ru.fp.sdk.corext

import device.probe.StringPair

class ConfigBundle(val keys: Set<*>, val config: StringPair) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigBundle) return false
        if (keys != other.keys) return false
        if (config != other.config) return false
        return true
    }

    override fun hashCode(): Int {
        // The key set's hash is multiplied by 31 before the config hash is added.
        val i = keys.hashCode() * 31
        return config.hashCode() + i
    }

    override fun toString(): String = Placeholders.bundle.toString()
}
