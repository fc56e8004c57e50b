/*
 * Checks the card picked for an order of 1000 when the client has none: a priority card whose
 * balance covers the amount, else the first card that covers it, else the first card, while a card
 * already chosen stays.
 */
package com.tallara

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody.PaymentToolInfo.Tool

/** Which card pays the order when the client has not chosen one. */
class ToolChoiceTest {

    private fun card(id: Int, balance: Long, priority: Boolean = false) =
        Tool(id, "•• $id", "Карта $id", 0, priority, Tool.AmountData(balance, "643"))

    /**
     * Returns the id the selection yields and the id then held in the store, so every case checks
     * that both agree.
     */
    private fun choose(vararg tools: Tool, chosen: Tool? = null): Pair<Int?, Int?> {
        val list = ListOfCardsResponseBody(
            ListOfCardsResponseBody.OrderInfo(ListOfCardsResponseBody.OrderInfo.OrderAmount(1000, "643")),
            ListOfCardsResponseBody.PaymentToolInfo(tools.toList()),
        )
        val store = PaymentSourceStore(MutableStateFlow(PaymentSource(null, chosen)))
        @Suppress("UNCHECKED_CAST")
        val select = SelectPriorityTool(ScreenModel(store, MutableStateFlow(list)), OrderThreshold(1000), null) as suspend CoroutineScope.() -> Any?
        val picked = runBlocking { select() } as Tool?
        return picked?.paymentId to store.state.value.tool?.paymentId
    }

    @Test
    fun priorityCardThatCoversThenAnyThatCoversThenFirst() {
        // Card 2's balance equals the 1000 order, which counts as covering.
        assertEquals(2 to 2, choose(card(1, 5000), card(2, 1000, priority = true)))
        assertEquals(3 to 3, choose(card(1, 10), card(2, 500, priority = true), card(3, 1000)))
        assertEquals(1 to 1, choose(card(1, 10), card(2, 20, priority = true)))
        // Card 1 is already chosen, so it is kept though priority card 2 covers the amount.
        assertEquals(1 to 1, choose(card(1, 10), card(2, 5000, priority = true), chosen = card(1, 10)))
    }
}
