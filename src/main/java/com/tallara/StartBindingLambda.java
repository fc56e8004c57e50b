/*
 * Suspend lambda that takes a coroutine scope as its value and starts a StartBindingBlock in that
 * scope. create stores the incoming value as scope on a fresh instance, and invoke runs that
 * instance with Unit. The launched block gets the same context, callback and config, and this
 * lambda returns without waiting for it.
 */
package com.tallara;

import android.content.Context;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import spay.sdk.ConfigParameters;
import spay.sdk.StartBindingBlock;

public final class StartBindingLambda extends SuspendLambda implements Function2 {
    public Object scope;
    public final Context context;
    public final Function1 callback;
    public final ConfigParameters config;

    public StartBindingLambda(Context context, Function1 callback, ConfigParameters configParameters, Continuation $completion) {
        super(2, $completion);
        this.context = context;
        this.callback = callback;
        this.config = configParameters;
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        StartBindingLambda lambda = new StartBindingLambda(this.context, this.callback, this.config, $completion);
        // scope is untyped here and is cast to CoroutineScope only at launch, so a wrong value
        // fails there with ClassCastException.
        lambda.scope = value;
        return lambda;
    }
    @Override
    public final Object invoke(Object value, Object value2) {
        return (((StartBindingLambda)this.create(value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE));
    }
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The two nulls and the 3 leave context and start at launch's defaults.
        BuildersKt.launch$default((CoroutineScope)this.scope, null, null, new StartBindingBlock(this.context, this.callback, this.config, null), 3, null);
        return Unit.INSTANCE;
    }
}
