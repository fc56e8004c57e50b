/*
 * Captures the arguments of a detail-item call and forwards them to DetailItemsKt when invoked
 * with an e0.n_2 and an Integer. All three targets take the same parameter list, so the fields are
 * typed and passed in one fixed order. That order is title, modifier, text type, subtitle, two
 * D0.c_2 values, three flags, icon shape and click handler, then changed, changedExtra and
 * defaults. classId 0 calls invokeItemImageDetailView, 1 calls invokeItemVectorFadeDetailView, and
 * any other value calls invokeItemVectorPrimaryDetailView.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail;

import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class DetailItemFunction implements n_2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final String title;
    public final q_2 modifier;
    public final TextType textType;
    public final String subtitle;
    public final D0.c_2 image;
    public final D0.c_2 secondImage;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final IconShapeType iconShapeType;
    public final N8.a_2 onClick;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    /**
     * Stores every argument as given. classId comes last and has no range check, so any value
     * other than 0 or 1 selects invokeItemVectorPrimaryDetailView.
     */
    public DetailItemFunction(String title, q_2 modifier, TextType textType, String subtitle, D0.c_2 image, D0.c_2 secondImage, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IconShapeType iconShapeType, N8.a_2 onClick, int changed, int changedExtra, int defaults, int classId) {
        this.classId = classId;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.subtitle = subtitle;
        this.image = image;
        this.secondImage = secondImage;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.iconShapeType = iconShapeType;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        // composerArg is cast before the switch and throws ClassCastException for a non-e0.n_2
        // argument whatever classId is. The Integer unboxing in each branch throws
        // NullPointerException when changedArg is null.
        e0.n_2 composer = (e0.n_2) composerArg;
        switch (classId) {
            case 0: {
                int intValue = ((Integer) changedArg).intValue();
                return DetailItemsKt.invokeItemImageDetailView(this.title, this.modifier, this.textType, this.subtitle, this.image, this.secondImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
            case 1: {
                int intValue = ((Integer) changedArg).intValue();
                return DetailItemsKt.invokeItemVectorFadeDetailView(this.title, this.modifier, this.textType, this.subtitle, this.image, this.secondImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
            default: {
                int intValue = ((Integer) changedArg).intValue();
                return DetailItemsKt.invokeItemVectorPrimaryDetailView(this.title, this.modifier, this.textType, this.subtitle, this.image, this.secondImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
        }
    }
}
