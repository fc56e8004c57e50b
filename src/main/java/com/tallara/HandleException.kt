/*
 * Action value that wraps a SpayBaseState under the name exception and is compared by that state.
 */
package com.tallara

data class HandleException(val exception: SpayBaseState) : ActionBase()
