/*
 * Keeps the arguments of a large icon item that has a subtitle and forwards them to one of three
 * wrappers in IconLargeItemsKt when invoke is called. The constructor stores every argument,
 * including the variant, in final fields without checks. invoke reads changed, changed1 and
 * defaults into locals. It then passes them and the other stored values to the chosen wrapper,
 * together with the first argument cast to e0.n_2 and the second cast to Integer. Variant 0
 * selects the vector primary wrapper, 1 the vector fade wrapper, and any other value the image
 * wrapper.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class IconLargeItemsAltFunction implements n_2 {

    /** Selects which item composable {@link #invoke} calls. */
    public final int variant;
    public final String title;
    /**
     * Forwarded right after title in every branch; the icon item holders without Large in their
     * name have no such field.
     */
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    public final c_2 firstImage;
    public final c_2 secondImage;
    public final c_2 thirdImage;
    public final long color;
    /**
     * fourthImage comes after color, in the same position in all three forwarded calls.
     */
    public final c_2 fourthImage;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final IconShapeType iconShapeType;
    public final a_2 action;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public IconLargeItemsAltFunction(
            String title,
            String subtitle,
            q_2 modifier,
            TextType textType,
            c_2 firstImage,
            c_2 secondImage,
            c_2 thirdImage,
            long color,
            c_2 fourthImage,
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
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.color = color;
        this.fourthImage = fourthImage;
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
        // Copying the three ints into locals does not change them; the same values reach every
        // branch.
        int changedValue = this.changed;
        int changed1Value = this.changed1;
        int defaultsValue = this.defaults;
        switch (this.variant) {
            case 0:
                // A non-Integer obj2 throws ClassCastException at this cast, as does an obj that
                // is not an e0.n_2.
                return IconLargeItemsKt.ItemVectorPrimaryIconLargeViewWrapper(this.title, this.subtitle, this.modifier, this.textType, this.firstImage, this.secondImage, this.thirdImage, this.color, this.fourthImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, changedValue, changed1Value, defaultsValue, (e0.n_2) obj, (Integer) obj2);
            case 1:
                return IconLargeItemsKt.ItemVectorFadeIconLargeViewWrapper(this.title, this.subtitle, this.modifier, this.textType, this.firstImage, this.secondImage, this.thirdImage, this.color, this.fourthImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, changedValue, changed1Value, defaultsValue, (e0.n_2) obj, (Integer) obj2);
            // Any variant other than 0 or 1, such as 2 or -3, takes this image branch.
            default:
                return IconLargeItemsKt.ItemImageIconLargeViewWrapper(this.title, this.subtitle, this.modifier, this.textType, this.firstImage, this.secondImage, this.thirdImage, this.color, this.fourthImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, changedValue, changed1Value, defaultsValue, (e0.n_2) obj, (Integer) obj2);
        }
    }
}
