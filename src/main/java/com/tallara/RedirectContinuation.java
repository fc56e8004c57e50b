/*
 * Holds resume state for ConfirmationRouter.awaitFirstHandled, with slots for an iterator, a
 * redirect activity, a label and the saved result.
 */
package com.tallara;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import spay.sdk.RedirectActivity;

public final class RedirectContinuation extends ContinuationImpl {
    public Iterator iterator;
    public int label;
    public RedirectActivity activity;
    public Object result;
    public final ConfirmationRouter router;

    public RedirectContinuation(ConfirmationRouter router, ContinuationImpl completion) {
        super(completion);
        this.router = router;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, then re-enters awaitFirstHandled with two null arguments and
        // this object.
        label |= Integer.MIN_VALUE;
        return router.awaitFirstHandled(null, null, this);
    }
}
