/*
 * Carries state for DeliveryOwner.deliver. invokeSuspend saves the incoming value in result, ORs
 * Integer.MIN_VALUE into flags and calls deliver on target with null and itself.
 */
package com.tallara;

public final class DeliveryContinuation extends F8.c_2 {
    public Object result;
    public int flags;
    public final DeliveryOwner target;
    public DeliveryOwner owner;

    public DeliveryContinuation(DeliveryOwner target, F8.c_2 continuation) {
        super(continuation);

        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.target.deliver(null, this);
    }
}
