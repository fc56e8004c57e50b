/*
 * Holds resume state for SpayRepository.load: the saved result, a label and a repository stage
 * slot.
 */
package com.tallara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SpayRepository stage;
    public final SpayRepository repository;

    public LoadContinuation(SpayRepository spayRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = spayRepository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters load with a null argument and this object.
        label |= Integer.MIN_VALUE;
        return repository.load(null, this);
    }
}
