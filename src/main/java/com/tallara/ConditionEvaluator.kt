/*
 * Tracks whether the primary and secondary process events have been seen, and answers whether a
 * bonus mode's requirement is met by them.
 */
package com.tallara

class ConditionEvaluator : ConditionChecker<BonusMode, ProcessEvent> {
    private var hasPrimary = false
    private var hasSecondary = false

    /**
     * Flags are only ever set, never reset, so once a mode evaluates true it stays true; a null
     * mode is always false.
     */
    override fun evaluate(mode: BonusMode?): Boolean {
        return when (mode) {
            BonusMode.S_BONUSES_V1 -> hasPrimary
            BonusMode.S_BONUSES_V2 -> hasSecondary
            BonusMode.BOTH -> hasPrimary && hasSecondary
            BonusMode.ONE_OF -> hasPrimary || hasSecondary
            null -> false
        }
    }

    override fun onEvent(event: ProcessEvent) {
        when (event) {
            ProcessEvents.PRIMARY -> {
                hasPrimary = true
            }
            ProcessEvents.SECONDARY -> {
                hasSecondary = true
            }
        }
    }
}
