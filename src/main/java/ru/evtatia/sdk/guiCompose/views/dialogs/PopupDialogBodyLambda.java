/*
 * Defers one of four PopupDialogKt lambdas that take the stored List and int plus the Composer and
 * int passed to invoke. The target depends on a caller-supplied classId.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class PopupDialogBodyLambda implements Function2 {
    // Selects which target invoke() calls.
    public final int classId;
    public final List $titleSize;
    public final int changed;

    /**
     * Parameter order differs from field order: the first int becomes changed and the second
     * becomes classId, so exchanging them at a call site changes both the target and the value
     * passed.
     */
    public PopupDialogBodyLambda(int changed, int i, List titleSize) {
        this.classId = i;
        this.$titleSize = titleSize;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        // The casts and unboxing run before the switch, so a non-Composer obj or a null or
        // non-Integer obj2 fails whatever classId is.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return PopupDialogKt.renderValueListItems$lambda$27(this.$titleSize, this.changed, composer, intValue);
            case 1:
                return PopupDialogKt.renderTitleListItems$lambda$34(this.$titleSize, this.changed, composer, intValue);
            case 2:
                return PopupDialogKt.renderTitleListContent$lambda$33(this.$titleSize, this.changed, composer, intValue);
            // Every classId other than 0, 1 or 2, negative values included, reaches
            // AlertListContent$lambda$19.
            default:
                return PopupDialogKt.AlertListContent$lambda$19(this.$titleSize, this.changed, composer, intValue);
        }
    }
}
