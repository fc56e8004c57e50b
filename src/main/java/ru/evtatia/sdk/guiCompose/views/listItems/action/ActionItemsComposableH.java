/*
 * Captures sixteen values and a variant number, and when invoked forwards them with the two invoke
 * arguments to one of two methods that take two images and a value of type r. Variant 0 selects
 * ActionLargeItemsKt. Any other value selects BonusLargeItemsKt, and both receive the same
 * argument list. Fields are final and are passed through without being read.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import D0.c_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusLargeItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

import y0.r;

public final /* synthetic */ class ActionItemsComposableH implements n_2 {
    /**
     * Only 0 is tested, so this works as a two-way switch: 1, 2 or -1 all pick the Bonus method.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    public final c_2 image;
    /**
     * This value of type r goes between image and secondImage in both calls, and that position
     * must not change.
     */
    public final r imageTint;
    public final c_2 secondImage;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;
    public final boolean fourthOption;
    public final IconShapeType iconShapeType;
    public final a_2 onClick;
    public final int changedFlags;
    public final int moreChangedFlags;
    public final int defaultFlags;

    /**
     * There are seventeen parameters, and variant comes last even though it is stored first.
     */
    public /* synthetic */ ActionItemsComposableH(String title, String subtitle, q_2 modifier, TextType textType, c_2 image, r imageTint, c_2 secondImage, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption, IconShapeType iconShapeType, a_2 onClick, int changedFlags, int moreChangedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.image = image;
        this.imageTint = imageTint;
        this.secondImage = secondImage;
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
        // A null or non-Integer second argument fails here before either target runs.
        int intValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                return ActionLargeItemsKt.actionLargeTintedImages(this.title, this.subtitle, this.modifier, this.textType, this.image, this.imageTint, this.secondImage, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            default:
                // Example: variant 1 reaches this branch and calls bonusLargeTintedImages with the
                // same arguments the Action branch would use.
                return BonusLargeItemsKt.bonusLargeTintedImages(this.title, this.subtitle, this.modifier, this.textType, this.image, this.imageTint, this.secondImage, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
        }
    }
}
