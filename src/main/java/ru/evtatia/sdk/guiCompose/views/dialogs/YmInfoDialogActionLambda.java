package ru.evtatia.sdk.guiCompose.views.dialogs;

import Z.j1;

import ha.z_2;

import kotlin.jvm.functions.Function0;

public final class YmInfoDialogActionLambda implements Function0 {
    // Selects which target invoke() calls.
    public final int classId;
    public final z_2 title;

    // The second argument is not kept; invoke() passes null in its place.
    public YmInfoDialogActionLambda(int i, j1 ignored, z_2 coroutineScope) {
        this.classId = i;
        this.title = coroutineScope;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        // 0 and 1 run the Primary and Secondary button-scope lambdas; 2 and any other value run
        // the Primary and Secondary dialog lambdas. Each receives the stored z_2 and null.
        return i != 0 ? i != 1 ? i != 2 ? YmInfoDialogKt.YmInfoDialogSecondary$lambda$1(this.title, null) : YmInfoDialogKt.YmInfoDialogPrimary$lambda$1(this.title, null) : YmInfoDialogKt$YmInfoDialogSecondary$2.invoke$lambda$0(this.title, null) : YmInfoDialogKt$YmInfoDialogPrimary$2.invoke$lambda$0(this.title, null);
    }
}
