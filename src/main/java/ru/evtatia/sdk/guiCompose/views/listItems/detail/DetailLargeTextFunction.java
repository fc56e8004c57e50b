/*
 * Stores the arguments of a large detail view that has two String values and two D0.c_2 values,
 * and replays them into DetailLargeItemsKt when invoked with an e0.n_2 and an Integer. Every field
 * keeps its declared type, so all three targets receive the same sixteen stored values in one
 * fixed order, followed by the e0.n_2 and the unboxed int. classId 0 calls
 * invokeItemImageDetailLargeView and 1 calls invokeItemVectorFadeDetailLargeView. Any other value,
 * such as 2 or -1, calls invokeItemVectorPrimaryDetailLargeView.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail;

import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class DetailLargeTextFunction implements n_2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    public final String primaryValue;
    public final String secondaryValue;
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
     * Parameters arrive in the order the targets take them: title and subtitle first, then
     * modifier and textType. Adding a parameter means updating this constructor, the field list
     * and all three calls together.
     */
    public DetailLargeTextFunction(String title, String subtitle, q_2 modifier, TextType textType, String primaryValue, String secondaryValue, D0.c_2 image, D0.c_2 secondImage, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IconShapeType iconShapeType, N8.a_2 onClick, int changed, int changedExtra, int defaults, int classId) {
        this.classId = classId;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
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
        // The e0.n_2 cast comes before the switch, so a wrong composerArg type throws
        // ClassCastException whatever classId is.
        e0.n_2 composer = (e0.n_2) composerArg;
        switch (classId) {
            case 0: {
                int intValue = ((Integer) changedArg).intValue();
                return DetailLargeItemsKt.invokeItemImageDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.primaryValue, this.secondaryValue, this.image, this.secondImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
            case 1: {
                int intValue = ((Integer) changedArg).intValue();
                return DetailLargeItemsKt.invokeItemVectorFadeDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.primaryValue, this.secondaryValue, this.image, this.secondImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
            default: {
                int intValue = ((Integer) changedArg).intValue();
                return DetailLargeItemsKt.invokeItemVectorPrimaryDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.primaryValue, this.secondaryValue, this.image, this.secondImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
        }
    }
}
