/*
 * Carries a StateAction inside a BaseHolder subclass and adds no behavior of its own.
 */
package com.tallara

class SPayDataContractHolder(
    val sPayDataContract: StateAction
) : BaseHolder()
