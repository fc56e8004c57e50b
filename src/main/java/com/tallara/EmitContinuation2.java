/*
 * Carries state for emit on an N.F_2. invokeSuspend saves the incoming value, ORs
 * Integer.MIN_VALUE into flags and calls emit on owner with null and itself.
 */
package com.tallara;

public final class EmitContinuation2 extends F8.c_2 {
    public int flags;
    public Object value;
    public final N.F_2 owner;

    public EmitContinuation2(N.F_2 outcomeCollector, D8.d_2 continuation2) {
        super(continuation2);

        this.owner = outcomeCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
