/*
 * Defers one of three list-item callbacks. Each receives the stored a0_2, the stored item and the
 * a_2 passed to invoke, with the target chosen by a caller-supplied classId.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import e0.a0_2;

import kotlin.jvm.functions.Function1;

import x0.a_2;

public final class PopupTitleListLambda implements Function1 {
    // Selects which target invoke() calls.
    public final int classId;
    public final a0_2 state;
    /**
     * Object because it holds a PopupContent.TitleListItem for classId 0 and 1 and a
     * PopupContent.ListItem for any other classId; invoke casts it without a check.
     */
    public final Object icon;

    /**
     * classId comes last, and the caller must pair it with an icon of the item type that branch
     * casts to.
     */
    public PopupTitleListLambda(a0_2 state, Object icon, int i) {
        this.classId = i;
        this.state = state;
        this.icon = icon;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.classId;
        a_2 it = (a_2) obj;
        switch (i) {
            case 0:
                return PopupDialogKt$TitleListContent$2$1$1$1.invoke$lambda$2$lambda$1(this.state, (PopupContent.TitleListItem) this.icon, it);
            case 1:
                return PopupDialogKt$TitleListContent$2$1$3$1$1.invoke$lambda$2$lambda$1(this.state, (PopupContent.TitleListItem) this.icon, it);
            default:
                // Any classId other than 0 or 1 lands here and needs a PopupContent.ListItem in
                // icon.
                return PopupDialogKt$ListContent$2$1$1.invoke$lambda$3$lambda$2(this.state, (PopupContent.ListItem) this.icon, it);
        }
    }
}
