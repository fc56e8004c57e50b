/*
 * Wraps an a_2 action and, on its no-argument invoke, passes it to one of two static helpers on
 * InformersKt$LargeInformerView$1. Kind 0 goes to invokeFirstAction and any other kind to
 * invokeSecondAction.
 */
package ru.evtatia.sdk.guiCompose.views.informers;

import N8.a_2;

public final class InformerThunk implements a_2 {
    public final int kind;
    public final a_2 action;

    public InformerThunk(int kind, a_2 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InformersKt$LargeInformerView$1.invokeFirstAction(this.action);
            default:
                return InformersKt$LargeInformerView$1.invokeSecondAction(this.action);
        }
    }
}
