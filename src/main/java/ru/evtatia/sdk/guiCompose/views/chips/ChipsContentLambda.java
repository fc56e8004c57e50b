/*
 * Defers one of four composable calls, chosen by a classId that the caller passes to either
 * constructor. Both constructors fill the same fields. $label, modifier and extra are typed Object
 * so they can carry different types per target. invoke casts them for Chip (0), ChipWithTextStyle
 * (1), ListItemsConstructorKt.invokeContent$lambda$10 (2) or TipsKt.tipValueViewContent (any other
 * value). The caller must pair classId with arguments of the types that branch casts to, or a
 * ClassCastException is thrown.
 */
package ru.evtatia.sdk.guiCompose.views.chips;

import F.r;

import a1.U_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsConstructorKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement;
import ru.evtatia.sdk.guiCompose.views.tips.TipsKt;

public final class ChipsContentLambda implements Function2 {
    // Selects which target invoke() calls.
    public final int classId;
    /**
     * Holds a String for every branch except classId 2, which casts it to r.
     */
    public final Object $label;
    public final Object modifier;
    public final Object extra;
    public final boolean enabled;
    public final boolean selected;
    public final Function0 content;
    public final int $changed;
    public final int $retain;

    /**
     * All-Object overload used where $label and modifier are not a String and a Modifier, as in
     * case 2, which casts them to r and ContentElement and extra to RightElement.
     */
    public ChipsContentLambda(Object $label, Object modifier, Object extra, boolean enabled, boolean selected, Function0 content, int $changed, int $retain, int classId) {
        this.classId = classId;
        this.$label = $label;
        this.modifier = modifier;
        this.extra = extra;
        this.enabled = enabled;
        this.selected = selected;
        this.content = content;
        this.$changed = $changed;
        this.$retain = $retain;
    }

    /**
     * Typed overload whose parameter order puts enabled and selected before extra, while the other
     * constructor puts extra first, yet both write the same fields.
     */
    public ChipsContentLambda(String $label, Modifier modifier, boolean enabled, boolean selected, Object extra, Function0 content, int $changed, int $retain, int classId) {
        this.classId = classId;
        this.$label = $label;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.extra = extra;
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
                // extra must hold a ChipViewStyle for this branch.
                return ChipsKt.Chip((String) this.$label, (Modifier) this.modifier, this.enabled, this.selected, (ChipViewStyle) this.extra, this.content, this.$changed, this.$retain, composer, intValue);
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // extra must hold a U_2 here; the other arguments match the Chip branch position
                // for position.
                return ChipsKt.ChipWithTextStyle((String) this.$label, (Modifier) this.modifier, this.enabled, this.selected, (U_2) this.extra, this.content, this.$changed, this.$retain, composer2, intValue2);
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                // The only branch whose first two arguments are not a String and a Modifier, so
                // its instances come from the all-Object constructor.
                return ListItemsConstructorKt.invokeContent$lambda$10((r) this.$label, (ContentElement) this.modifier, (RightElement) this.extra, this.enabled, this.selected, this.content, this.$changed, this.$retain, composer3, intValue3);
            default:
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                // Reached by any classId other than 0, 1 or 2; extra must hold a String, passed
                // right after modifier.
                return TipsKt.tipValueViewContent((String) this.$label, (Modifier) this.modifier, (String) this.extra, this.enabled, this.selected, this.content, this.$changed, this.$retain, composer4, intValue4);
        }
    }
}
