/*
 * Defers a call to PopupDialogKt.PopupDialog2 (classId 0) or EmptyStateViewKt.EmptyStateView
 * (classId 1), invoked with a Composer and an int. Each constructor fixes classId and fills the
 * same fields in the order its target expects. The Object-typed fields carry a PopupContent and
 * Function0 values for the first target, and a c_2 and String values for the second. invoke casts
 * them back accordingly.
 */
package ru.evtatia.sdk.guiCompose.views.dialogs;

import D0.c_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateViewKt;

public final class PopupDialogContentLambda implements Function2 {
    // Selects which target invoke() calls.
    public final int classId;
    /**
     * Holds a Function0 for classId 0 and a String for classId 1; description and
     * descriptionPrimary$delegate follow the same split.
     */
    public final Object action;
    public final Modifier changed;
    public final int changed$iv;
    public final Object description;
    public final Object descriptionPrimary$delegate;
    public final int $changed;
    public final Object descriptionTitle$delegate;
    public final Function0 icon;

    /**
     * Stores the PopupContent in descriptionTitle$delegate and three Function0 callbacks in
     * description, action and descriptionPrimary$delegate, which invoke passes in that order after
     * the Modifier.
     */
    public PopupDialogContentLambda(PopupContent descriptionTitle, Function0 icon, Modifier changed, Function0 description, Function0 action, Function0 descriptionPrimary, int $changed, int changed$iv) {
        this.classId = 0;
        this.descriptionTitle$delegate = descriptionTitle;
        this.icon = icon;
        this.changed = changed;
        this.description = description;
        this.action = action;
        this.descriptionPrimary$delegate = descriptionPrimary;
        this.$changed = $changed;
        this.changed$iv = changed$iv;
    }

    /**
     * Stores the c_2 in descriptionTitle$delegate and three Strings in description, action and
     * descriptionPrimary$delegate; icon, the only Function0, is passed last before the two ints.
     */
    public PopupDialogContentLambda(Modifier changed, c_2 descriptionTitle, String description, String action, String descriptionPrimary, Function0 icon, int $changed, int changed$iv) {
        this.classId = 1;
        this.changed = changed;
        this.descriptionTitle$delegate = descriptionTitle;
        this.description = description;
        this.action = action;
        this.descriptionPrimary$delegate = descriptionPrimary;
        this.icon = icon;
        this.$changed = $changed;
        this.changed$iv = changed$iv;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Tests i != 0, so classId 1, the only other value set, reaches EmptyStateView, whose
        // argument list starts with the Modifier rather than the content.
        return i != 0 ? EmptyStateViewKt.EmptyStateView(this.changed, (c_2) this.descriptionTitle$delegate, (String) this.description, (String) this.action, (String) this.descriptionPrimary$delegate, this.icon, this.$changed, this.changed$iv, composer, intValue) : PopupDialogKt.PopupDialog2((PopupContent) this.descriptionTitle$delegate, this.icon, this.changed, (Function0) this.description, (Function0) this.action, (Function0) this.descriptionPrimary$delegate, this.$changed, this.changed$iv, composer, intValue);
    }
}
