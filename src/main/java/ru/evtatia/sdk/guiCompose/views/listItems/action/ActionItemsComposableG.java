/*
 * Stores fifteen values and a variant number, and when invoked passes them with the two invoke
 * arguments to one of four methods taking a String value and one image. Variants 0 and 1 go to
 * ActionLargeItemsKt, 2 goes to BonusLargeItemsKt, and anything else falls to the default. All
 * fields are final and are forwarded unchanged in declaration order, apart from variant.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import D0.c_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusLargeItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final /* synthetic */ class ActionItemsComposableG implements n_2 {
    /**
     * Only invoke reads this field. Values other than 0, 1 and 2 take the default branch, so 3, 10
     * and -4 behave the same.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    /**
     * This String sits between textType and image in every call below, and the targets depend on
     * that position.
     */
    public final String value;
    public final c_2 image;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;
    public final boolean fourthOption;
    public final IconShapeType iconShapeType;
    public final a_2 onClick;
    /**
     * These three ints are forwarded without change ahead of the invoke arguments.
     */
    public final int changedFlags;
    public final int moreChangedFlags;
    public final int defaultFlags;

    /**
     * variant is the last constructor argument even though it is stored first.
     */
    public /* synthetic */ ActionItemsComposableG(String title, String subtitle, q_2 modifier, TextType textType, String value, c_2 image, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption, IconShapeType iconShapeType, a_2 onClick, int changedFlags, int moreChangedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.value = value;
        this.image = image;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.iconShapeType = iconShapeType;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.moreChangedFlags = moreChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // N8.n_2
    public final Object invoke(Object composer, Object changed) {
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Integer
        // second argument, and this happens before the first argument is cast.
        int intValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                return ActionLargeItemsKt.actionLargeValueImageFirst(this.title, this.subtitle, this.modifier, this.textType, this.value, this.image, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            case 1:
                return ActionLargeItemsKt.actionLargeValueImageSecond(this.title, this.subtitle, this.modifier, this.textType, this.value, this.image, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            case 2:
                return BonusLargeItemsKt.bonusLargeValueImageFirst(this.title, this.subtitle, this.modifier, this.textType, this.value, this.image, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            default:
                // Example: variant 3 reaches this branch and calls bonusLargeValueImageSecond.
                return BonusLargeItemsKt.bonusLargeValueImageSecond(this.title, this.subtitle, this.modifier, this.textType, this.value, this.image, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
        }
    }
}
