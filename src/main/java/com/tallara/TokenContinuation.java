/*
 * Holds resume state for SpayRepository.fetchToken: the saved result, a label and a repository
 * stage slot.
 */
package com.tallara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TokenContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SpayRepository stage;
    public final SpayRepository repository;

    public TokenContinuation(SpayRepository repository, ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters fetchToken with a null argument and this
        // object.
        label |= Integer.MIN_VALUE;
        return repository.fetchToken(null, this);
    }
}
