/*
 * One-argument suspend lambda that publishes the shared ResetEvent through the reset context's
 * state owner and returns Unit. create makes a new instance over the same context, and invoke runs
 * that instance at once with Unit.
 */
package com.tallara;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class ResetStateLambda extends SuspendLambda implements Function1 {
    public final ResetContext resetContext;

    public ResetStateLambda(ResetContext context, Continuation $completion) {
        super(1, $completion);
        this.resetContext = context;
    }
    @Override
    public final Continuation<Unit> create(Continuation<?> $completion) {
        return new ResetStateLambda(this.resetContext, $completion);
    }
    @Override
    public final Object invoke(Object value) {
        return ((ResetStateLambda)this.create((Continuation)value)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed result before anything is published, so a failure publishes no event.
        ResultKt.throwOnFailure(result);
        ((EventDispatcher) resetContext.stateOwner).publish(ResetEvent.instance);
        return Unit.INSTANCE;
    }
}
