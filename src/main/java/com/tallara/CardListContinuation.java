/*
 * Carries state for CardListOwner.loadCards. invokeSuspend saves the incoming value, ORs
 * Integer.MIN_VALUE into flags and calls the static loadCards again with owner, two nulls and
 * itself.
 */
package com.tallara;

import spay.sdk.domain.model.MerchantData;
import spay.sdk.domain.model.request.ListOfCardsRequestBody;

public final class CardListContinuation extends F8.c_2 {
    public Object result;
    public int flags;
    /**
     * cardInfo through request are public slots that nothing in this class writes; invokeSuspend
     * changes only result and flags.
     */
    public CardInfo cardInfo;
    public String currency;
    public String merchantId;
    public MerchantData merchantData;

    public String orderId;
    public String token;

    public ListOfCardsRequestBody request;
    public final CardListOwner owner;

    public CardListContinuation(CardListOwner owner, F8.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return CardListOwner.loadCards(this.owner, null, null, this);
    }
}
