/*
 * Forwards the arguments of a detail view to one of three functions chosen by classId when invoked
 * with an e0.n_2 and an Integer. The Object fields primaryValue, secondaryValue and extraValue are
 * shared slots. The first constructor fills them with two Strings and an extra object for the
 * large views; the second fills them with a badge, a vector and an IconShapeType for the icon
 * view. invoke casts each slot back to what its branch expects, so each constructor only suits
 * certain classId values.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail;

import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

import y0.r;

public final class DetailLargeFunction implements n_2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    public final Object primaryValue;
    public final Object secondaryValue;
    public final Object extraValue;
    public final D0.c_2 image;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final N8.a_2 onClick;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    /**
     * classId must be nonzero here, since branch 0 would cast the String primaryValue to D0.c_2.
     * With 1, extraValue must be an n_2; with any other value it must be a String.
     */
    public DetailLargeFunction(String title, String subtitle, q_2 modifier, TextType textType, String primaryValue, String secondaryValue, Object extraValue, D0.c_2 image, boolean firstFlag, boolean secondFlag, boolean thirdFlag, N8.a_2 onClick, int changed, int changedExtra, int defaults, int classId) {
        this.classId = classId;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.extraValue = extraValue;
        this.image = image;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    /**
     * Sets classId to 0 and stores badge in primaryValue and vector in secondaryValue, the reverse
     * of their parameter order. invoke restores the order by passing secondaryValue as r before
     * primaryValue as D0.c_2, so invokeItemIconDetailView receives image, vector, badge.
     */
    public DetailLargeFunction(String title, q_2 modifier, TextType textType, String subtitle, D0.c_2 image, r vector, D0.c_2 badge, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IconShapeType iconShapeType, N8.a_2 onClick, int changed, int changedExtra, int defaults) {
        this.classId = 0;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.subtitle = subtitle;
        this.image = image;
        this.secondaryValue = vector;
        this.primaryValue = badge;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.extraValue = iconShapeType;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        e0.n_2 composer = (e0.n_2) composerArg;
        switch (classId) {
            case 0: {
                // iconShapeType travels in extraValue in this branch, because the class has no
                // separate field for it.
                int intValue = ((Integer) changedArg).intValue();
                return DetailItemsKt.invokeItemIconDetailView(this.title, this.modifier, this.textType, this.subtitle, this.image, (r) this.secondaryValue, (D0.c_2) this.primaryValue, this.firstFlag, this.secondFlag, this.thirdFlag, (IconShapeType) this.extraValue, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
            case 1: {
                int intValue = ((Integer) changedArg).intValue();
                // The large views take subtitle right after title and before modifier, unlike
                // invokeItemIconDetailView, which takes modifier and textType first.
                return DetailLargeItemsKt.invokeItemCustomDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, (String) this.primaryValue, (String) this.secondaryValue, (n_2) this.extraValue, this.image, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
            default: {
                int intValue = ((Integer) changedArg).intValue();
                return DetailLargeItemsKt.invokeItemValueDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, (String) this.primaryValue, (String) this.secondaryValue, (String) this.extraValue, this.image, this.firstFlag, this.secondFlag, this.thirdFlag, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
        }
    }
}
