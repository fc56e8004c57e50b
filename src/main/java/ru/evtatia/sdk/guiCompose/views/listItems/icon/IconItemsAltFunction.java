/*
 * Packages a fixed set of arguments for one of two icon item wrappers in IconItemsKt so they can
 * be replayed later through the invoke(Object, Object) of n_2. The constructor copies every
 * argument into a final field, and invoke casts its first argument to e0.n_2 and unboxes its
 * second to int, then forwards the stored fields plus those two values. The variant field picks
 * the wrapper: 0 selects the primary version and any other value the fade version. Fields are
 * final and never reassigned, so one object can be invoked repeatedly with the same captured
 * values.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class IconItemsAltFunction implements n_2 {

    /** Selects which item composable {@link #invoke} calls. */
    public final int variant;
    public final String title;
    public final q_2 modifier;
    public final TextType textType;
    public final String value;
    public final c_2 firstImage;
    public final c_2 secondImage;
    public final long color;
    public final c_2 thirdImage;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final IconShapeType iconShapeType;
    public final a_2 action;
    /**
     * changed, changed1 and defaults are never read here; they are forwarded unchanged as the
     * three int arguments that follow action.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public IconItemsAltFunction(
            String title,
            q_2 modifier,
            TextType textType,
            String value,
            c_2 firstImage,
            c_2 secondImage,
            long color,
            c_2 thirdImage,
            boolean firstFlag,
            boolean secondFlag,
            boolean thirdFlag,
            IconShapeType iconShapeType,
            a_2 action,
            int changed,
            int changed1,
            int defaults,
            int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.value = value;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.color = color;
        this.thirdImage = thirdImage;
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
        // Only 0 is matched explicitly, so variant 1 and variant 7 both take the default fade
        // branch.
        switch (currentVariant) {
            case 0:
                // A null second argument makes this unboxing throw NullPointerException before the
                // wrapper runs, and a non-Integer value throws ClassCastException.
                int intValue = (Integer) obj2;
                return IconItemsKt.ItemValuePrimaryIconViewWrapper(this.title, this.modifier, this.textType, this.value, this.firstImage, this.secondImage, this.color, this.thirdImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, this.changed, this.changed1, this.defaults, composer, intValue);
            default:
                int intValue2 = (Integer) obj2;
                return IconItemsKt.ItemValueFadeIconViewWrapper(this.title, this.modifier, this.textType, this.value, this.firstImage, this.secondImage, this.color, this.thirdImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, this.changed, this.changed1, this.defaults, composer, intValue2);
        }
    }
}
