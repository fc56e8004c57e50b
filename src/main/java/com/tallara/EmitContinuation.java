/*
 * Holds resume state for emit on the held collector: the saved result and a label.
 */
package com.tallara;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;    
    public final O3.i_2 collector;

    public EmitContinuation(O3.i_2 flowCollector, Continuation $completion) {
        super($completion);
        this.collector = flowCollector;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters emit with a null value and this object as the
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
