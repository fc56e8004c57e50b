/*
 * Forwards sixteen stored arguments, plus the e0.n_2 and Integer passed to invoke, to one of two
 * DetailLargeItemsKt views picked by classId. Unlike the shared-slot classes, every field here has
 * its final type. invoke therefore needs no casts on stored values, and both targets get the same
 * argument list in the same order. classId 0 calls invokeItemValuePrimaryDetailLargeView, and any
 * other value calls invokeItemValueFadeDetailLargeView.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.detail;

import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class DetailLargeIconFunction implements n_2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    public final String primaryValue;
    public final String secondaryValue;
    public final String extraValue;
    public final D0.c_2 image;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final IconShapeType iconShapeType;
    public final N8.a_2 onClick;
    public final int changed;
    public final int changedExtra;
    public final int defaults;

    /**
     * Stores every argument with no null checks, so null values reach the views as given; classId
     * is the last parameter.
     */
    public DetailLargeIconFunction(String title, String subtitle, q_2 modifier, TextType textType, String primaryValue, String secondaryValue, String extraValue, D0.c_2 image, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IconShapeType iconShapeType, N8.a_2 onClick, int changed, int changedExtra, int defaults, int classId) {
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
        this.iconShapeType = iconShapeType;
        this.onClick = onClick;
        this.changed = changed;
        this.changedExtra = changedExtra;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        // composerArg is cast once before the switch. changedArg is unboxed inside each branch and
        // throws NullPointerException when null.
        e0.n_2 composer = (e0.n_2) composerArg;
        switch (classId) {
            case 0: {
                int intValue = ((Integer) changedArg).intValue();
                return DetailLargeItemsKt.invokeItemValuePrimaryDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.primaryValue, this.secondaryValue, this.extraValue, this.image, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
            default: {
                int intValue = ((Integer) changedArg).intValue();
                return DetailLargeItemsKt.invokeItemValueFadeDetailLargeView(this.title, this.subtitle, this.modifier, this.textType, this.primaryValue, this.secondaryValue, this.extraValue, this.image, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.onClick, this.changed, this.changedExtra, this.defaults, composer, intValue);
            }
        }
    }
}
