/*
 * Carries state for PaymentRepository.send. invokeSuspend saves the incoming value in scopeResult,
 * ORs Integer.MIN_VALUE into flags and calls send on target with two nulls and itself. scope,
 * params and handler are public slots that this class never writes.
 */
package com.tallara;

public final class SendContinuation extends F8.c_2 {
    public Object scopeResult;
    public ha.v_2 scope;
    public OrderScreenInteractorRequestParams params;
    public int flags;

    public PaymentRepository handler;
    public final PaymentRepository target;


    public SendContinuation(PaymentRepository target, F8.c_2 continuation) {
        super(continuation);

        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.scopeResult = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.target.send(null, null, this);
    }
}
