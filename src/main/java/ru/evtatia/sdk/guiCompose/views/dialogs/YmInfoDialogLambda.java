/*
 * Defers a call to YmInfoDialogPrimary (classId 0) or YmInfoDialogSecondary (any other classId).
 * The call receives null, the stored Strings, the Function0, the Modifier, the content Function2
 * and two ints, followed by the Composer and int passed to invoke.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import Z.j1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class YmInfoDialogLambda implements Function2 {
    // Selects which target invoke() calls.
    public final int classId;
    public final String caption;
    public final Function2 changed;
    public final int changed$iv;
    public final int icon;
    public final String message;
    public final Function0 state;
    public final Modifier style;
    public final String theme;

    // The first argument is not kept; invoke() passes null in its place.
    public YmInfoDialogLambda(j1 ignored, String caption, String title, String message, Function0 onClick, Modifier theme, Function2 content, int changed, int icon, int i) {
        // Parameter names differ from field names: title goes to theme, theme (a Modifier) to
        // style, content to changed, changed to icon and icon to changed$iv. invoke reads them
        // back in the targets' parameter order.
        this.classId = i;
        this.caption = caption;
        this.theme = title;
        this.message = message;
        this.state = onClick;
        this.style = theme;
        this.changed = content;
        this.icon = changed;
        this.changed$iv = icon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Both branches pass identical arguments in the same order, so classId alone decides
        // between the primary and secondary dialog.
        return i != 0 ? YmInfoDialogKt.YmInfoDialogSecondary(null, this.caption, this.theme, this.message, this.state, this.style, this.changed, this.icon, this.changed$iv, composer, intValue) : YmInfoDialogKt.YmInfoDialogPrimary(null, this.caption, this.theme, this.message, this.state, this.style, this.changed, this.icon, this.changed$iv, composer, intValue);
    }
}
