/*
 * Suspend lambda that returns the tool list from a list-of-cards response body, or null when the
 * body or its payment tool info is null. create copies the value into body on a new instance, and
 * invoke runs that instance with Unit; nothing in it suspends.
 */
package com.tallara;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class ExtractToolListLambda extends SuspendLambda implements Function2 {
    public ListOfCardsResponseBody body;
    public ExtractToolListLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        ExtractToolListLambda lambda = new ExtractToolListLambda(2, $completion);
        // The cast to ListOfCardsResponseBody throws ClassCastException for a non-null value of
        // any other type.
        lambda.body = (ListOfCardsResponseBody)value;
        return lambda;
    }
    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ExtractToolListLambda)this.create(value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        ListOfCardsResponseBody body = this.body;
        ListOfCardsResponseBody.PaymentToolInfo info = null;
        if (body != null) {
            info = body.getPaymentToolInfo();
        }
        ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo = info;
        // Example: a body whose getPaymentToolInfo returns null ends here with null, and
        // getToolList is never called.
        if (paymentToolInfo != null) {
            return paymentToolInfo.getToolList();
        }
        return null;
    }
}
