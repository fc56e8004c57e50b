/*
 * Holds resume state for StageProcessor.handle: the saved result, a label and a stage slot.
 */
package com.tallara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HandleContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public StageProcessor stage;
    public final StageProcessor processor;

    public HandleContinuation(StageProcessor stStageProcessor, ContinuationImpl completion) {
        super(completion);
        this.processor = stStageProcessor;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters handle with a null argument and this object.
        label |= Integer.MIN_VALUE;
        return processor.handle(null, this);
    }
}
