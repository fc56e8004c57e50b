/*
 * Suspend lambda that reacts to the user's answer on a touch confirmation for the BNPL payment
 * type. Each run rethrows a failed result, sends an analytics event and sets the BNPL entry of the
 * state registry to an IsEnabledByUser value. It then publishes a TouchEvent through the state
 * owner. The variant field picks the outcome and is copied into every instance that create makes.
 */
package com.tallara;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConfirmTouchLambda extends SuspendLambda implements Function2 {
    public final int variant;
    public final ConfirmTouchContext context;
    public ConfirmTouchLambda(ConfirmTouchContext callbackContext, Continuation $completion, int variant) {
        super(2, $completion);
        this.variant = variant;
        this.context = callbackContext;
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // create ignores the value argument and only carries context and variant over to the new
        // instance.
        switch (variant) {
            case 0: return new ConfirmTouchLambda(context, $completion, 0);
            default: return new ConfirmTouchLambda(context, $completion,  1);
        }
    }
    @Override
    public final Object invoke(Object value, Object value2) {
        switch (variant) {
            // Both branches do the same thing: build a fresh instance for the given continuation
            // and run it with Unit as the result.
            case 0: return ((ConfirmTouchLambda) this.create(value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
            default: return ((ConfirmTouchLambda) this.create(value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
        }
    }
    // Variant 0 handles a declined touch confirmation, variant 1 a confirmed one.
    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        TouchSource source = TouchSource.instance;
        PaymentType paymentType = PaymentType.BNPL;
        switch (variant) {
            case 0: {
                ResultKt.throwOnFailure(result);
                context.analytics.send(new AnalyticsEvent(TouchResult.TOUCH_DECLINED_BY_USER,6,2,null,null,null,null , 120));
                ProcessState state = (ProcessState) context.stateRegistry.states.get(paymentType);
                // The lookup returns null when the registry has no BNPL entry; the user flag is
                // then left unset, but the event is still published.
                if (state != null) {
                    state.setValue(new IsEnabledByUser(false));
                }
                ((EventDispatcher) context.stateOwner).publish(new TouchEvent(source, true));
                return unit;
            }
            default: {
                ResultKt.throwOnFailure(result);
                context.analytics.send(new AnalyticsEvent(TouchResult.TOUCH_CONFIRMED_BY_USER, 6,2,null,null,null,null, 120));
                ProcessState state = (ProcessState) context.stateRegistry.states.get(paymentType);
                if (state != null) {
                    state.setValue(new IsEnabledByUser(true));
                }
                ((EventDispatcher) context.stateOwner).publish(new TouchEvent(source, false));
                return unit;
            }
        }
    }
}
