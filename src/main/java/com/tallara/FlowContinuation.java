/*
 * Holds resume state for FlowHandler.handleFlow: the saved result and a label.
 */
package com.tallara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final FlowHandler flow;

    public FlowContinuation(FlowHandler flowHandler, ContinuationImpl completion) {
        super(completion);
        this.flow = flowHandler;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters handleFlow with this object.
        this.label |= Integer.MIN_VALUE;
        return flow.handleFlow(this);
    }
}
