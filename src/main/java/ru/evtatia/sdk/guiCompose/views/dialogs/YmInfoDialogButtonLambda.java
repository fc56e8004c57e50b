/*
 * Defers invoke$lambda$1 of YmInfoDialogPrimary$2 when classId is 0 and of YmInfoDialogSecondary$2
 * otherwise, handing either one the stored Function0.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import kotlin.jvm.functions.Function0;

public final class YmInfoDialogButtonLambda implements Function0 {
    // Selects which target invoke() calls.
    public final int classId;
    public final Function0 description;

    /**
     * The single Function0 is stored once and given to whichever target classId picks.
     */
    public YmInfoDialogButtonLambda(int i, Function0 function0) {
        this.classId = i;
        this.description = function0;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        return i != 0 ? YmInfoDialogKt$YmInfoDialogSecondary$2.invoke$lambda$1(this.description) : YmInfoDialogKt$YmInfoDialogPrimary$2.invoke$lambda$1(this.description);
    }
}
