/*
 * Picks the payment tool to use when none is chosen yet, and stores it in the payment source.
 * invokeSuspend reads the current tool from the PaymentSourceStore state. If there is none, it
 * searches the list in screenModel.cards in three passes, using the StateAction cast to Threshold
 * for the minimum amount. A non-null tool is written back through PaymentSource.copy into the
 * store's mutableState, and the tool, or null, is returned. create and invoke build a fresh
 * instance for each call with the same state and config.
 */
package com.tallara;

import java.util.Iterator;
import java.util.List;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class SelectPriorityTool extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final ScreenModel state;
    public final StateAction config;

    public SelectPriorityTool(ScreenModel screenModel, StateAction settings, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.state = screenModel;
        this.config = settings;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SelectPriorityTool(this.state, this.config, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SelectPriorityTool) create(obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ScreenModel screenModel = this.state;
        ListOfCardsResponseBody.PaymentToolInfo.Tool value = ((PaymentSource) ((PaymentSourceStore) screenModel.sourceStore).state.getValue()).tool;
        // Example with minAmount 500 and tools [A priority amount 300, B non-priority 800, C
        // priority with no amount]. The first pass rejects A (300 < 500) and C (0 < 500), so it
        // finds nothing. The second pass skips A and returns B (800 ≥ 500). With minAmount 0 the
        // first pass already returns A.
        if (value == null) {
            kotlinx.coroutines.flow.StateFlow valueFlow = screenModel.cards;
            ListOfCardsResponseBody listOfCardsResponseBody = (ListOfCardsResponseBody) valueFlow.getValue();
            ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo2;
            // Each pass reads the cards value again. A null body, null payment tool info or null
            // tool list makes that pass yield null, and the search moves on to the next pass.
            Iterable tools = (listOfCardsResponseBody == null || (paymentToolInfo2 = listOfCardsResponseBody.getPaymentToolInfo()) == null) ? null : paymentToolInfo2.getToolList();
            if (tools != null) {
                Iterator it = tools.iterator();
                Object found;
                // First choice: a priority card that covers the amount
                while (true) {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                    ListOfCardsResponseBody.PaymentToolInfo.Tool tool = (ListOfCardsResponseBody.PaymentToolInfo.Tool) found;
                    if (!tool.getPriorityCard()) continue;
                    ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = tool.getAmountData();
                    Long toolAmount = null;
                    if (amountData != null) {
                        toolAmount = amountData.getAmount();
                    }
                    // A tool with no amount data or a null amount counts as 0. With a positive
                    // minimum it never qualifies; with a minimum of 0 or less, every priority card
                    // does.
                    if ((toolAmount == null ? 0L : toolAmount.longValue()) >= ((Threshold) this.config).minAmount()) break;
                }
                value = (ListOfCardsResponseBody.PaymentToolInfo.Tool) found;
            } else {
                value = null;
            }
            if (value == null) {
                ListOfCardsResponseBody listOfCardsResponseBody2 = (ListOfCardsResponseBody) valueFlow.getValue();
                ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo;
                Iterable tools2 = (listOfCardsResponseBody2 == null || (paymentToolInfo = listOfCardsResponseBody2.getPaymentToolInfo()) == null) ? null : paymentToolInfo.getToolList();
                if (tools2 != null) {
                    Iterator it2 = tools2.iterator();
                    Object found2;
                    // Second choice: any card that covers the amount
                    while (true) {
                        if (!it2.hasNext()) {
                            found2 = null;
                            break;
                        }
                        found2 = it2.next();
                        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData2 = ((ListOfCardsResponseBody.PaymentToolInfo.Tool) found2).getAmountData();
                        Long toolAmount2 = null;
                        if (amountData2 != null) {
                            toolAmount2 = amountData2.getAmount();
                        }
                        // Uses the same amount rule as the first pass but drops the priority
                        // check, so the first tool that covers the minimum wins, whatever its
                        // priority.
                        if ((toolAmount2 == null ? 0L : toolAmount2.longValue()) >= ((Threshold) this.config).minAmount()) break;
                    }
                    value = (ListOfCardsResponseBody.PaymentToolInfo.Tool) found2;
                } else {
                    value = null;
                }
                if (value == null) {
                    ListOfCardsResponseBody listOfCardsResponseBody3 = (ListOfCardsResponseBody) valueFlow.getValue();
                    List<ListOfCardsResponseBody.PaymentToolInfo.Tool> toolList = null;
                    ListOfCardsResponseBody.PaymentToolInfo paymentToolInfo3;
                    if (listOfCardsResponseBody3 != null && (paymentToolInfo3 = listOfCardsResponseBody3.getPaymentToolInfo()) != null) {
                        toolList = paymentToolInfo3.getToolList();
                    }
                    // Last resort: the first tool in the list, whatever its amount or priority. It
                    // is null when there is no list or the list is empty.
                    value = (toolList == null || toolList.isEmpty()) ? null : toolList.get(0);
                }
            }
        }
        if (value != null) {
            PaymentSourceStore store = (PaymentSourceStore) screenModel.sourceStore;
            kotlinx.coroutines.flow.MutableStateFlow mutableState = store.mutableState;
            // Also runs when a tool was already set, writing that same tool back. The store is
            // left untouched only when every pass yields null.
            mutableState.setValue(PaymentSource.copy((PaymentSource) mutableState.getValue(), null, value, false, 5));
        }
        return value;
    }
}
