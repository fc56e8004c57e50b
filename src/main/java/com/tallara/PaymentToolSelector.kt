/*
 * Picks the card to show from a list-of-cards response and builds its tool state from feature
 * flags and that card.
 */
package com.tallara

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import z8.n_2

class PaymentToolSelector(
    private val state: State
) {

    fun select(
        data: ListOfCardsResponseBody,
        tool: ListOfCardsResponseBody.PaymentToolInfo.Tool
    ): Any? {
        // Matches on card number; if nothing matches, falls back to n_2.M over the whole list, and
        // a null tool list gives a null card.
        val selectedCard = (data.paymentToolInfo.toolList?.find {
            it.cardNumber == tool.cardNumber
        }) ?: data.paymentToolInfo.toolList?.let {
            n_2.M(it) as ListOfCardsResponseBody.PaymentToolInfo.Tool?
        }

        // Compound wallet counts only when the flag is on and the card has more than 0 additional
        // cards; a null card counts as 0.
        return ToolStateFactory.create(
            BaseHolder.isFeatureEnabled(state.features, Feature.CARD_BALANCE, null),
            BaseHolder.isFeatureEnabled(state.features, Feature.COMPOUND_WALLET, null) &&
                (selectedCard?.countAdditionalCards ?: 0) > 0,
            false,
            selectedCard
        )
    }
}
