/*
 * Defers one of three composable calls (ClosableChip, ItemVerticalDataView or TagButton) behind a
 * Function2 that receives a Composer and an int. The three constructors are told apart by their
 * parameter types. Each sets classId to 0, 1 or 2 and stores a label, a Modifier, a flag, a
 * callback and two ints. The icon field holds a Function0, a String or a TagButtonType depending
 * on the constructor. invoke casts it to the type that its target expects.
 */
package ru.evtatia.sdk.guiCompose.views.chips;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemVerticalDataViewKt;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonKt;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

public final class ChipLambda implements Function2 {
    // Selects which target invoke() calls.
    public final int classId;
    public final Modifier changed;
    public final boolean changed1;
    public final Function0 content;
    /**
     * Object so one field can carry three types; the constructor that stores a given type also
     * sets the classId whose branch casts to that type.
     */
    public final Object icon;
    public final String $label;
    public final int $changed;
    public final int $retain;

    /**
     * classId 0 pairs icon with a Function0 for ClosableChip.
     */
    public ChipLambda(String $label, Modifier changed, boolean changed1, Function0 content, Function0 icon, int $changed, int $retain) {
        this.classId = 0;
        this.$label = $label;
        this.changed = changed;
        this.changed1 = changed1;
        this.content = content;
        this.icon = icon;
        this.$changed = $changed;
        this.$retain = $retain;
    }

    /**
     * classId 1 stores the second String in icon; ItemVerticalDataView receives it right after
     * $label.
     */
    public ChipLambda(String $label, String text, Modifier changed, boolean changed1, Function0 content, int $changed, int $retain) {
        this.classId = 1;
        this.$label = $label;
        this.icon = text;
        this.changed = changed;
        this.changed1 = changed1;
        this.content = content;
        this.$changed = $changed;
        this.$retain = $retain;
    }

    /**
     * classId 2 stores a TagButtonType in icon, and TagButton takes it after the flag and before
     * content.
     */
    public ChipLambda(String $label, Modifier changed, boolean changed1, TagButtonType icon, Function0 content, int $changed, int $retain) {
        this.classId = 2;
        this.$label = $label;
        this.changed = changed;
        this.changed1 = changed1;
        this.icon = icon;
        this.content = content;
        this.$changed = $changed;
        this.$retain = $retain;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // content and icon are passed as two separate Function0 arguments, content first.
                return ChipsKt.ClosableChip(this.$label, this.changed, this.changed1, this.content, (Function0) this.icon, this.$changed, this.$retain, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return ItemVerticalDataViewKt.ItemVerticalDataView(this.$label, (String) this.icon, this.changed, this.changed1, this.content, this.$changed, this.$retain, composer2, intValue2);
            // default covers classId 2, the only other value any constructor sets.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                return TagButtonKt.TagButton(this.$label, this.changed, this.changed1, (TagButtonType) this.icon, this.content, this.$changed, this.$retain, composer3, intValue3);
        }
    }
}
