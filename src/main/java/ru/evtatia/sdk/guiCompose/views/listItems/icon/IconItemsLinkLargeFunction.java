/*
 * Stores the arguments for either an icon item from IconItemsKt or a large link item with an icon
 * from LinkLargeItemsKt, and calls that wrapper when invoke runs. Unlike the other holders here,
 * the variant is not a parameter. The constructor taking Strings fixes it to 1 and the constructor
 * taking c_2 values fixes it to 0, so the Object fields hold the types that the matching cast in
 * invoke expects. invoke casts its first argument to e0.n_2 and unboxes the second to int before
 * forwarding. The icon field of type r and iconShapeType are passed to both wrappers.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.listItems.link.LinkLargeItemsKt;

import y0.r;

public final class IconItemsLinkLargeFunction implements n_2 {

    /** Selects which item composable {@link #invoke} calls. */
    public final int variant;
    public final String title;
    /**
     * Holds a String under the first constructor and a c_2 under the second; invoke casts it back
     * to the type that constructor accepted.
     */
    public final Object primaryValue;
    public final q_2 modifier;
    public final TextType textType;
    public final Object secondaryValue;
    public final long color;
    public final c_2 firstImage;
    /**
     * Kept as the declared type r and forwarded without any cast in both branches.
     */
    public final r icon;
    public final c_2 secondImage;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final IconShapeType iconShapeType;
    public final a_2 action;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Sets variant to 1, so invoke reaches the default branch and ItemIconLinkLargeViewWrapper,
     * with primaryValue and secondaryValue cast back to String.
     */
    public IconItemsLinkLargeFunction(
            String title,
            String primaryValue,
            q_2 modifier,
            TextType textType,
            String secondaryValue,
            long color,
            c_2 firstImage,
            r icon,
            c_2 secondImage,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag,
            IconShapeType iconShapeType,
            a_2 action,
            int changed,
            int changed1,
            int defaults) {
        this.variant = 1;
        this.title = title;
        this.primaryValue = primaryValue;
        this.modifier = modifier;
        this.textType = textType;
        this.secondaryValue = secondaryValue;
        this.color = color;
        this.firstImage = firstImage;
        this.icon = icon;
        this.secondImage = secondImage;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.iconShapeType = iconShapeType;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Sets variant to 0 for ItemIconViewWrapper; in that call the c_2 primaryValue goes right
     * after secondImage and the c_2 secondaryValue right after color.
     */
    public IconItemsLinkLargeFunction(
            String title,
            q_2 modifier,
            TextType textType,
            c_2 firstImage,
            r icon,
            c_2 secondImage,
            c_2 primaryValue,
            long color,
            c_2 secondaryValue,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag,
            IconShapeType iconShapeType,
            a_2 action,
            int changed,
            int changed1,
            int defaults) {
        this.variant = 0;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.firstImage = firstImage;
        this.icon = icon;
        this.secondImage = secondImage;
        this.primaryValue = primaryValue;
        this.color = color;
        this.secondaryValue = secondaryValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.iconShapeType = iconShapeType;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentVariant = this.variant;
        e0.n_2 composer = (e0.n_2) obj;
        // Because the constructors only ever set 0 or 1, the default branch is reached just for
        // variant 1.
        switch (currentVariant) {
            case 0:
                int intValue = (Integer) obj2;
                return IconItemsKt.ItemIconViewWrapper(this.title, this.modifier, this.textType, this.firstImage, this.icon, this.secondImage, (c_2) this.primaryValue, this.color, (c_2) this.secondaryValue, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, this.changed, this.changed1, this.defaults, composer, intValue);
            default:
                int intValue2 = (Integer) obj2;
                return LinkLargeItemsKt.ItemIconLinkLargeViewWrapper(this.title, (String) this.primaryValue, this.modifier, this.textType, (String) this.secondaryValue, this.color, this.firstImage, this.icon, this.secondImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, this.changed, this.changed1, this.defaults, composer, intValue2);
        }
    }
}
