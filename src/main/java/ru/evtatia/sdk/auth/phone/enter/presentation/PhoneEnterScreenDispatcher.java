/*
 * Sends text from the phone entry screen to either the input-change or the input-done handler.
 * Along with the text, it passes the process type, the content and two a0_2 values captured at
 * construction, so both handlers see the same bound context.
 */
package ru.evtatia.sdk.auth.phone.enter.presentation;

import N8.k;

import e0.a0_2;

import ru.evtatia.sdk.auth.api.ProcessType;

// Text callback of the phone entry screen; the kind picks which screen handler receives the text.
public final class PhoneEnterScreenDispatcher implements k {
    /**
     * Zero selects onInputChange. Any other value, negatives included, selects onInputDone.
     */
    public final int getKind;
    public final ProcessType getProcessType;
    public final PhoneEnterUiState.Content getContent;
    public final a0_2 getFirstState;
    public final a0_2 getSecondState;
    public PhoneEnterScreenDispatcher(ProcessType type, PhoneEnterUiState.Content content, a0_2 firstState, a0_2 secondState, int kind) {
        getKind = kind;
        getProcessType = type;
        getContent = content;
        getFirstState = firstState;
        getSecondState = secondState;
    }
    @Override
    public final Object invoke(Object obj) {
        int kind = getKind;
        // The String cast happens before the switch, so a non-String argument fails the same way
        // for both kinds, and null reaches the handler as null.
        final String str=(String)obj;switch (kind) {
            case 0:
                return PhoneEnterScreenKt.onInputChange(getProcessType, getContent, getFirstState, getSecondState, str);
            default:
            return PhoneEnterScreenKt.onInputDone(getProcessType, getContent, getFirstState, getSecondState, str);
        }
    }
}
