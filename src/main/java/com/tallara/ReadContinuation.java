/*
 * Carries state for StepOwner.read. invokeSuspend saves the incoming value in result, ORs
 * Integer.MIN_VALUE into flags and calls read on target with null and itself.
 */
package com.tallara;

public final class ReadContinuation extends F8.c_2 {
    public Object result;
    public int flags;
    public final StepOwner target;
    public StepOwner owner;

    public ReadContinuation(StepOwner target, F8.c_2 continuation) {
        super(continuation);

        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.target.read(null, this);
    }
}
