/*
 * Holds arguments for three list items, two large icon items in IconLargeItemsKt and an icon link
 * item in LinkItemsKt, and invokes the one selected by variant. content and trailing are typed
 * Object so that the two constructors can store different types in them, and invoke casts them
 * back per variant. The first constructor takes an explicit variant and suits 0, where content is
 * an n_2, and 1, where content is a String; trailing is a c_2 in both. The second constructor
 * fixes variant to 2 and stores an r in content and an IconShapeType in trailing.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.listItems.link.LinkItemsKt;

import y0.r;

public final class IconLargeItemsLinkFunction implements n_2 {

    /** Selects which item composable {@link #invoke} calls. */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    /**
     * Cast to n_2 for variant 0, String for 1 and r in the default branch; a non-null value of
     * another type throws ClassCastException.
     */
    public final Object content;
    public final c_2 firstImage;
    public final c_2 secondImage;
    public final long color;
    /**
     * Cast to c_2 for variants 0 and 1 and to IconShapeType in the default branch.
     */
    public final Object trailing;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final a_2 action;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Use only variant 0 or 1 here: any other value falls to the default branch, whose
     * IconShapeType cast fails for a non-null c_2 trailing.
     */
    public IconLargeItemsLinkFunction(
            String title,
            String subtitle,
            q_2 modifier,
            TextType textType,
            Object content,
            c_2 firstImage,
            c_2 secondImage,
            long color,
            c_2 trailing,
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
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.content = content;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.color = color;
        this.trailing = trailing;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    public IconLargeItemsLinkFunction(String title, q_2 modifier, TextType textType, String subtitle, long color, c_2 firstImage, r content, c_2 secondImage, boolean firstFlag, boolean secondFlag, boolean thirdFlag, IconShapeType trailing, a_2 action, int changed, int changed1, int defaults) {
        // Fixed at 2, so invoke takes the default branch for every object built by this
        // constructor.
        this.variant = 2;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.subtitle = subtitle;
        this.color = color;
        this.firstImage = firstImage;
        this.content = content;
        this.secondImage = secondImage;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.trailing = trailing;
        this.action = action;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int currentVariant = this.variant;
        e0.n_2 composer = (e0.n_2) obj;
        // The two IconLargeItemsKt branches pass subtitle right after title, while the LinkItemsKt
        // branch passes it after textType, matching that wrapper's order.
        switch (currentVariant) {
            case 0:
                int intValue = (Integer) obj2;
                return IconLargeItemsKt.ItemCustomIconLargeViewWrapper(this.title, this.subtitle, this.modifier, this.textType, (n_2) this.content, this.firstImage, this.secondImage, this.color, (c_2) this.trailing, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, this.changed, this.changed1, this.defaults, composer, intValue);
            case 1:
                int intValue2 = (Integer) obj2;
                return IconLargeItemsKt.ItemValueIconLargeViewWrapper(this.title, this.subtitle, this.modifier, this.textType, (String) this.content, this.firstImage, this.secondImage, this.color, (c_2) this.trailing, this.firstFlag, this.secondFlag, this.thirdFlag, this.action, this.changed, this.changed1, this.defaults, composer, intValue2);
            default:
                int intValue3 = (Integer) obj2;
                return LinkItemsKt.ItemIconLinkViewWrapper(this.title, this.modifier, this.textType, this.subtitle, this.color, this.firstImage, (r) this.content, this.secondImage, this.firstFlag, this.secondFlag, this.thirdFlag, (IconShapeType) this.trailing, this.action, this.changed, this.changed1, this.defaults, composer, intValue3);
        }
    }
}
