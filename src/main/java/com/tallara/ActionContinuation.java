/*
 * Carries state between calls to StepOwner.performAction. invokeSuspend saves the incoming value
 * in result, ORs the top bit (Integer.MIN_VALUE) into flags, then calls performAction on target
 * with null and itself.
 */
package com.tallara;

public final class ActionContinuation extends F8.c_2 {
    public Object result;
    public int flags;
    public final StepOwner target;
    public StepOwner owner;

    public ActionContinuation(StepOwner target, F8.c_2 continuation) {
        super(continuation);

        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.target.performAction(null, this);
    }
}
