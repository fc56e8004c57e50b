/*
 * Defers one of four no-argument callbacks, each built from the same two stored Function0 values.
 * The target depends on a classId that the caller supplies.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import kotlin.jvm.functions.Function0;

public final class PopupDialogActionLambda implements Function0 {
    // Selects which target invoke() calls.
    public final int classId;
    public final Function0 description;
    public final Function0 title;

    /**
     * The first Function0 is stored as description and the second as title.
     */
    public PopupDialogActionLambda(int i, Function0 function0, Function0 function02) {
        this.classId = i;
        this.description = function0;
        this.title = function02;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        // Maps classId 0 to runHideAndDismiss$lambda$5, 1 to runCancelAndDismiss$lambda$6, and 2
        // to invoke$lambda$3$lambda$2 of YmAlertDialog$3. Any other value goes to
        // invoke$lambda$1$lambda$0. Every branch receives description before title.
        return i != 0 ? i != 1 ? i != 2 ? YmAlertDialogKt$YmAlertDialog$3.invoke$lambda$1$lambda$0(this.description, this.title) : YmAlertDialogKt$YmAlertDialog$3.invoke$lambda$3$lambda$2(this.description, this.title) : PopupDialogKt$PopupDialog$4$1.runCancelAndDismiss$lambda$6(this.description, this.title) : PopupDialogKt$PopupDialog$4$1.runHideAndDismiss$lambda$5(this.description, this.title);
    }
}
