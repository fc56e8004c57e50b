/*
 * Carries state for ConfirmOwner.confirm. invokeSuspend saves the incoming value in
 * previousResult, ORs Integer.MIN_VALUE into flags and calls confirm on target with three nulls
 * and itself. result and step are public slots that this class never writes.
 */
package com.tallara;

public final class ConfirmContinuation extends F8.c_2 {
    public Object previousResult;
    public int flags;
    public ScopeHolder result;
    public ValueFadeItemUpdate step;

    public final ConfirmOwner target;
    public ConfirmOwner owner;

    public ConfirmContinuation(ConfirmOwner repository, D8.d_2 continuation2) {
        super(continuation2);
        this.target = repository;
    }

    @Override
    public final Object invokeSuspend(Object sendResult) {
        this.previousResult = sendResult;
        this.flags |= Integer.MIN_VALUE;
        return this.target.confirm(null, null, null, this);
    }
}
