/*
 * Suspend lambda that takes an order screen response and returns its order currency, or null.
 * create stores the incoming value as response on a new instance, and invoke runs that instance at
 * once with Unit, so each call works on its own copy. The body never suspends; it walks the nested
 * getters and stops at the first null.
 */
package com.tallara;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import spay.sdk.domain.model.response.OrderScreenDataResponse;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class ExtractOrderCurrencyLambda extends SuspendLambda implements Function2 {
    public OrderScreenDataResponse response;
    public ExtractOrderCurrencyLambda(int arity, Continuation $completion) {
        super(arity, $completion);
    }
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        ExtractOrderCurrencyLambda lambda = new ExtractOrderCurrencyLambda(2, $completion);
        lambda.response = (OrderScreenDataResponse)value;
        return lambda;
    }
    @Override
    public final Object invoke(Object value, Object value2) {
        return ((ExtractOrderCurrencyLambda)this.create(value, (Continuation)value2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // The suspended marker is fetched but not used, since the body has no suspension point.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the result passed in is a failure; invoke always passes Unit.
        ResultKt.throwOnFailure(result);
        OrderScreenDataResponse response = this.response;
        ListOfCardsResponseBody listOfCardsResponseBody = null;
        if (response != null) {
            listOfCardsResponseBody = response.getListOfCardsResponseBody();
        }
        ListOfCardsResponseBody.OrderInfo orderInfo = null;
        if (listOfCardsResponseBody != null) {
            orderInfo = listOfCardsResponseBody.getOrderInfo();
        }
        ListOfCardsResponseBody.OrderInfo.OrderAmount orderAmount = null;
        if (orderInfo != null) {
            orderAmount = orderInfo.getOrderAmount();
        }
        // A null at any level, from response down to orderAmount, gives null rather than an
        // exception.
        if (orderAmount != null) {
            return orderAmount.getCurrency();
        }
        return null;
    }
}
