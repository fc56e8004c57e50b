/*
 * Holds resume state for SpayRepository.fetchCards: the saved result, a label and a repository
 * stage slot.
 */
package com.tallara;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CardContinuation extends ContinuationImpl {
    public int label;
    public SpayRepository stage;
    public Object result;
    public final SpayRepository repository;

    public CardContinuation(SpayRepository spayRepository, ContinuationImpl completion) {
        super(completion);
        this.repository = spayRepository;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, keeping its other bits, then re-enters fetchCards with a
        // null argument and this object.
        label |= Integer.MIN_VALUE;
        return repository.fetchCards(null, this);
    }
}
