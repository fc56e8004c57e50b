/*
 * An IllegalStateException that carries the unrecognised option and has its own toString format.
 */
package com.tallara

data class UnknownOptionException(val option: String) : IllegalStateException("Unknown option: $option") {
    override fun toString(): String = "UnknownFeatureOption(option=$option)"
}
