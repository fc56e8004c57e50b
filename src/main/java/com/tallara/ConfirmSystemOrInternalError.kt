/*
 * Confirm result carrying only a TextItem description, which toString includes.
 */
package com.tallara

internal data class ConfirmSystemOrInternalError(
    val description: TextItem,
) : ConfirmResult() {
    override fun toString() = "ConfirmSystemOrInternalError(description=$description)"
}
