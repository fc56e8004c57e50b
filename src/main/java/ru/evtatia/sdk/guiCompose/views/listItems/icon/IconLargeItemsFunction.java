/*
 * Carries the arguments of a large icon item with both a subtitle and a String value, and forwards
 * them to the primary or fade wrapper in IconLargeItemsKt on invoke. The constructor stores each
 * argument in a final field and computes or validates nothing. invoke copies changed, changed1 and
 * defaults into locals. It passes them after the stored fields, with the first argument cast to
 * e0.n_2 and the second cast to Integer. Variant 0 selects ItemValuePrimaryIconLargeViewWrapper
 * and every other value ItemValueFadeIconLargeViewWrapper.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.icon;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class IconLargeItemsFunction implements n_2 {

    /** Selects which item composable {@link #invoke} calls. */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    /**
     * Typed String here, so unlike the Object fields in the link holders it needs no cast in
     * invoke.
     */
    public final String value;
    public final c_2 firstImage;
    public final c_2 secondImage;
    public final long color;
    /**
     * thirdImage follows color in both forwarded calls.
     */
    public final c_2 thirdImage;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final IconShapeType iconShapeType;
    public final a_2 action;
    public final int changed;
    public final int changed1;
    public final int defaults;

    public IconLargeItemsFunction(
            String title,
            String subtitle,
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
        this.subtitle = subtitle;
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
        int changedValue = this.changed;
        int changed1Value = this.changed1;
        int defaultsValue = this.defaults;
        // Only two outcomes exist: 0 gives primary, while 1 or any other value, such as 5, gives
        // fade.
        switch (this.variant) {
            case 0:
                return IconLargeItemsKt.ItemValuePrimaryIconLargeViewWrapper(this.title, this.subtitle, this.modifier, this.textType, this.value, this.firstImage, this.secondImage, this.color, this.thirdImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, changedValue, changed1Value, defaultsValue, (e0.n_2) obj, (Integer) obj2);
            default:
                // Same arguments in the same order as the primary branch; only the target wrapper
                // differs.
                return IconLargeItemsKt.ItemValueFadeIconLargeViewWrapper(this.title, this.subtitle, this.modifier, this.textType, this.value, this.firstImage, this.secondImage, this.color, this.thirdImage, this.firstFlag, this.secondFlag, this.thirdFlag, this.iconShapeType, this.action, changedValue, changed1Value, defaultsValue, (e0.n_2) obj, (Integer) obj2);
        }
    }
}
