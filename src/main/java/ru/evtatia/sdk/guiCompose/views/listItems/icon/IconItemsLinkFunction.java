/*
 * Captures arguments for four list item wrappers, two icon items in IconItemsKt and two large link
 * items in LinkLargeItemsKt, and calls the one chosen by variant when invoke runs. primaryValue,
 * secondaryValue and tertiaryValue are typed Object so the two constructors can store different
 * argument types in the same fields, and invoke casts them back according to variant. The second
 * constructor suits variants 0 and 1, where primaryValue is a String or an n_2 and the other two
 * values are c_2. The first constructor suits variants 2 and 3, where they are Strings and
 * tertiaryValue is a String or an n_2. The caller must pass a variant that agrees with the
 * constructor used.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.listItems.link.LinkLargeItemsKt;

public final class IconItemsLinkFunction implements n_2 {

    /** Selects which item composable {@link #invoke} calls. */
    public final int variant;
    public final String title;
    /**
     * Cast to String for variants 0, 2 and 3 and to n_2 for variant 1; a non-null value of another
     * type throws ClassCastException in invoke.
     */
    public final Object primaryValue;
    public final q_2 modifier;
    public final TextType textType;
    public final Object secondaryValue;
    public final long color;
    /**
     * Cast to c_2 for variants 0 and 1, to String for 2, and to n_2 in the default branch.
     */
    public final Object tertiaryValue;
    public final c_2 image;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final a_2 action;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Takes primaryValue and secondaryValue as Strings, matching the casts of variants 2 and 3;
     * with variant 0 or 1, a non-null secondaryValue fails the c_2 cast.
     */
    public IconItemsLinkFunction(
            String title,
            String primaryValue,
            q_2 modifier,
            TextType textType,
            String secondaryValue,
            long color,
            Object tertiaryValue,
            c_2 image,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag,
            a_2 action,
            int changed,
            int changed1,
            int defaults,
            int variant) {
        this.variant = variant;
        this.title = title;
        this.primaryValue = primaryValue;
        this.modifier = modifier;
        this.textType = textType;
        this.secondaryValue = secondaryValue;
        this.color = color;
        this.tertiaryValue = tertiaryValue;
        this.image = image;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Takes c_2 for secondaryValue and tertiaryValue, matching variants 0 and 1; with variant 2 or
     * 3, a non-null secondaryValue fails the String cast.
     */
    public IconItemsLinkFunction(
            String title,
            q_2 modifier,
            TextType textType,
            Object primaryValue,
            c_2 image,
            c_2 secondaryValue,
            long color,
            c_2 tertiaryValue,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag,
            a_2 action,
            int changed,
            int changed1,
            int defaults,
            int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.primaryValue = primaryValue;
        this.image = image;
        this.secondaryValue = secondaryValue;
        this.color = color;
        this.tertiaryValue = tertiaryValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentVariant = this.variant;
        e0.n_2 composer = (e0.n_2) obj;
        // Cases 0 and 1 call IconItemsKt with modifier before the values, while case 2 and the
        // default call LinkLargeItemsKt with primaryValue right after title; any variant outside 0
        // to 2 takes the default.
        switch (currentVariant) {
            case 0:
                int intValue = (Integer) obj2;
                return IconItemsKt.ItemValueIconViewWrapper(this.title, this.modifier, this.textType, (String) this.primaryValue, this.image, (c_2) this.secondaryValue, this.color, (c_2) this.tertiaryValue, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, this.changed, this.changed1, this.defaults, composer, intValue);
            case 1:
                int intValue2 = (Integer) obj2;
                return IconItemsKt.ItemCustomIconViewWrapper(this.title, this.modifier, this.textType, (n_2) this.primaryValue, this.image, (c_2) this.secondaryValue, this.color, (c_2) this.tertiaryValue, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, this.changed, this.changed1, this.defaults, composer, intValue2);
            case 2:
                int intValue3 = (Integer) obj2;
                return LinkLargeItemsKt.ItemValueLinkLargeViewWrapper(this.title, (String) this.primaryValue, this.modifier, this.textType, (String) this.secondaryValue, this.color, (String) this.tertiaryValue, this.image, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, this.changed, this.changed1, this.defaults, composer, intValue3);
            default:
                int intValue4 = (Integer) obj2;
                return LinkLargeItemsKt.ItemCustomLinkLargeViewWrapper(this.title, (String) this.primaryValue, this.modifier, this.textType, (String) this.secondaryValue, this.color, (n_2) this.tertiaryValue, this.image, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, this.changed, this.changed1, this.defaults, composer, intValue4);
        }
    }
}
