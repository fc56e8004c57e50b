/*
 * Defers one of three PopupDialogKt one-argument lambdas. Each receives the stored a0_2 and the
 * Q_2 passed to invoke, with the target chosen by a caller-supplied classId.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import a1.Q_2;

import e0.a0_2;

import kotlin.jvm.functions.Function1;

public final class PopupDialogLambda implements Function1 {
    // Selects which target invoke() calls.
    public final int classId;
    public final a0_2 state;

    /**
     * classId 0 selects the renderValueDialog lambda, 1 selects the renderTitleDialog lambda, and
     * any other value selects the AlertTitleSize lambda.
     */
    public PopupDialogLambda(int i, a0_2 floatState) {
        this.classId = i;
        this.state = floatState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The cast throws ClassCastException if obj is not a Q_2.
                Q_2 it = (Q_2) obj;
                return PopupDialogKt.renderValueDialog$lambda$24$lambda$23$lambda$22(state, it);
            case 1:
                Q_2 it2 = (Q_2) obj;
                return PopupDialogKt.renderTitleDialog$lambda$31$lambda$30$lambda$29(state, it2);
            default:
                Q_2 it3 = (Q_2) obj;
                return PopupDialogKt.AlertTitleSize$lambda$21$lambda$20(state, it3);
        }
    }
}
