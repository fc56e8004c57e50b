/*
 * Defers a container-sizing callback from PopupDialog$4$1. The stored float and a0_2 go, together
 * with the x_2 passed to invoke, to the onTopContainerSized lambda when classId is 0 and to the
 * onBottomContainerSized lambda otherwise.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import O0.x_2;

import e0.a0_2;

import kotlin.jvm.functions.Function1;

public final class PopupDialogSlotLambda implements Function1 {
    // Selects which target invoke() calls.
    public final int classId;
    public final float changed$iv;
    public final a0_2 state;

    /**
     * classId is the last parameter here, while PopupDialogLambda takes it first.
     */
    public PopupDialogSlotLambda(float changed$iv, a0_2 state, int i) {
        this.classId = i;
        this.changed$iv = changed$iv;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        // The cast runs before the switch, so an argument that is not an x_2 fails in both
        // branches.
        x_2 it = (x_2) obj;
        switch (i) {
            case 0:
                return PopupDialogKt$PopupDialog$4$1.onTopContainerSized$lambda$2$lambda$1(this.changed$iv, this.state, it);
            default:
                return PopupDialogKt$PopupDialog$4$1.onBottomContainerSized$lambda$4$lambda$3(this.changed$iv, this.state, it);
        }
    }
}
