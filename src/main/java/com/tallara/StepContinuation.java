/*
 * Carries state for StepRunner.execute. invokeSuspend saves the incoming value in result, ORs
 * Integer.MIN_VALUE into flags and calls execute on target with only itself.
 */
package com.tallara;

public final class StepContinuation extends F8.c_2 {
    public Object result;
    public int flags;

    public StepRunner owner;
    public final StepRunner target;

    public StepContinuation(StepRunner target, F8.c_2 continuation) {
        super(continuation);

        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.target.execute(this);
    }
}
