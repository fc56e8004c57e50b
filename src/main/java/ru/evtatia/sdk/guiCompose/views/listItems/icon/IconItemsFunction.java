/*
 * Holds the arguments of an icon item and replays them into one of three wrappers in IconItemsKt
 * when invoke is called. The constructor copies each argument into a final field, including an
 * explicit variant, and does not validate it. invoke casts the first argument to e0.n_2 and
 * unboxes the second to int. Every wrapper then receives the same stored title, modifier,
 * textType, four c_2 images, color, three flags, iconShapeType, action and three int values in the
 * same order, followed by those two. Variant 0 reaches the vector primary wrapper, 1 the vector
 * fade wrapper, and any other value the image wrapper.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class IconItemsFunction implements n_2 {

    /** Selects which item composable {@link #invoke} calls. */
    public final int variant;
    public final String title;
    public final q_2 modifier;
    public final TextType textType;
    public final c_2 firstImage;
    public final c_2 secondImage;
    public final c_2 thirdImage;
    /**
     * color is a primitive long, so it cannot be null and is forwarded as is between thirdImage
     * and fourthImage.
     */
    public final long color;
    public final c_2 fourthImage;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final IconShapeType iconShapeType;
    public final a_2 action;
    public final int changed;
    public final int changed1;
    /**
     * Passed through untouched after changed and changed1; invoke never inspects any of the three
     * ints.
     */
    public final int defaults;

    public IconItemsFunction(
            String title,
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
        int currentVariant = this.variant;
        e0.n_2 composer = (e0.n_2) obj;
        // Values other than 0 and 1 fall into default, so variant 2, -1 or 9 all render through
        // ItemImageIconViewWrapper.
        switch (currentVariant) {
            case 0:
                int intValue = (Integer) obj2;
                return IconItemsKt.ItemVectorPrimaryIconViewWrapper(this.title, this.modifier, this.textType, this.firstImage, this.secondImage, this.thirdImage, this.color, this.fourthImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, this.changed, this.changed1, this.defaults, composer, intValue);
            case 1:
                int intValue2 = (Integer) obj2;
                return IconItemsKt.ItemVectorFadeIconViewWrapper(this.title, this.modifier, this.textType, this.firstImage, this.secondImage, this.thirdImage, this.color, this.fourthImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, this.changed, this.changed1, this.defaults, composer, intValue2);
            default:
                // As in the other branches, a null obj2 throws NullPointerException on unboxing,
                // before the wrapper is reached.
                int intValue3 = (Integer) obj2;
                return IconItemsKt.ItemImageIconViewWrapper(this.title, this.modifier, this.textType, this.firstImage, this.secondImage, this.thirdImage, this.color, this.fourthImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, this.changed, this.changed1, this.defaults, composer, intValue3);
        }
    }
}
