/*
 * Holds resume state for StageProcessor.processListOfCards: the saved result, a label, and slots
 * for a stage and a list-of-cards request.
 */
package com.tallara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.domain.model.request.ListOfCardsRequestBody;

public final class ListOfCardsContinuation extends ContinuationImpl {
    public ListOfCardsRequestBody listOfCardsRequest;
    public int label;
    public StageProcessor stage;
    public Object result;
    public final StageProcessor processor;

    public ListOfCardsContinuation(StageProcessor processStageOne, ContinuationImpl completion) {
        super(completion);
        this.processor = processStageOne;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters processListOfCards with a null argument and
        // this object.
        label |= Integer.MIN_VALUE;
        return processor.processListOfCards(null, this);
    }
}
