/*
 * Holds resume state for StageProcessor.processCards: the saved result, a label and a stage slot.
 */
package com.tallara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public StageProcessor stage;
    public Object result;
    public final StageProcessor processor;

    public ProcessContinuation(StageProcessor stStageProcessor, ContinuationImpl completion) {
        super(completion);
        this.processor = stStageProcessor;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters processCards with a null argument and this
        // object.
        label |= Integer.MIN_VALUE;
        return processor.processCards(null, this);
    }
}
