/*
 * Captures fourteen values plus a variant number, and when invoked forwards them with the two
 * invoke arguments to one of two content-image methods. Variant 0 picks ActionLargeItemsKt, and
 * every other value picks BonusLargeItemsKt. Unlike the sibling classes it carries no
 * IconShapeType.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import D0.c_2;

import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusLargeItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final /* synthetic */ class ActionItemsComposableI implements n_2 {
    /**
     * Only 0 selects the Action method, so any other value, such as 1 or -2, selects the Bonus
     * method.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    /**
     * This field has the same type that this class implements, so another instance like this one
     * can be passed in as content.
     */
    public final n_2 content;
    public final c_2 image;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;
    public final boolean fourthOption;
    public final a_2 onClick;
    public final int changedFlags;
    public final int moreChangedFlags;
    public final int defaultFlags;

    /**
     * There are fifteen parameters. Since there is no icon shape, onClick directly follows the
     * four booleans, and variant comes last.
     */
    public /* synthetic */ ActionItemsComposableI(String title, String subtitle, q_2 modifier, TextType textType, n_2 content, c_2 image, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption, a_2 onClick, int changedFlags, int moreChangedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.content = content;
        this.image = image;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.moreChangedFlags = moreChangedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // N8.n_2
    public final Object invoke(Object composer, Object changed) {
        // The second invoke argument must be a non-null Integer, or an exception is thrown before
        // any call.
        int intValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                return ActionLargeItemsKt.actionLargeContentImage(this.title, this.subtitle, this.modifier, this.textType, this.content, this.image, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            default:
                // Example: variant 1 reaches this branch and calls bonusLargeContentImage.
                return BonusLargeItemsKt.bonusLargeContentImage(this.title, this.subtitle, this.modifier, this.textType, this.content, this.image, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
        }
    }
}
