/*
 * Holds fifteen values for a list-item call plus a variant number, and when invoked it forwards
 * them with the two invoke arguments to one of six methods split across ActionLargeItemsKt and
 * BonusLargeItemsKt. Only the variant field chooses the target. Every other field goes through
 * unchanged and in the same order to whichever method is chosen. All fields are final, so repeated
 * invocations of one instance always pass the same references.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import D0.c_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusLargeItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final /* synthetic */ class ActionItemsComposableF implements n_2 {
    /**
     * Chooses the target in invoke: 0, 1 and 2 go to ActionLargeItemsKt, 3 and 4 to
     * BonusLargeItemsKt, and every other value, negatives included, takes the default branch.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    public final c_2 image;
    public final c_2 secondImage;
    public final boolean firstOption;
    public final boolean secondOption;
    public final boolean thirdOption;
    public final boolean fourthOption;
    public final IconShapeType iconShapeType;
    public final a_2 onClick;
    /**
     * This field and the next two are passed on verbatim just before the invoke arguments; nothing
     * in this class reads or changes them.
     */
    public final int changedFlags;
    public final int moreChangedFlags;
    public final int defaultFlags;

    /**
     * The parameter order differs from the field order: variant is the last, sixteenth argument
     * here but is declared first, so callers must put it at the end.
     */
    public /* synthetic */ ActionItemsComposableF(String title, String subtitle, q_2 modifier, TextType textType, c_2 image, c_2 secondImage, boolean firstOption, boolean secondOption, boolean thirdOption, boolean fourthOption, IconShapeType iconShapeType, a_2 onClick, int changedFlags, int moreChangedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.image = image;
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
        // The second invoke argument must be an Integer. Any other type throws ClassCastException,
        // and null throws NullPointerException when unboxed, before any branch runs.
        int intValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                // The first invoke argument is cast to e0.n_2 only inside the chosen call, so a
                // wrong type fails after the Integer unboxing above has succeeded.
                return ActionLargeItemsKt.actionLargeTwoImagesFirst(this.title, this.subtitle, this.modifier, this.textType, this.image, this.secondImage, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            case 1:
                return ActionLargeItemsKt.actionLargeTwoImagesSecond(this.title, this.subtitle, this.modifier, this.textType, this.image, this.secondImage, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            case 2:
                return ActionLargeItemsKt.actionLargeTwoImagesThird(this.title, this.subtitle, this.modifier, this.textType, this.image, this.secondImage, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            // From here on the Bonus methods receive exactly the same argument list as the Action
            // methods above, so a change to that list must be made in all six calls.
            case 3:
                return BonusLargeItemsKt.bonusLargeTwoImagesFirst(this.title, this.subtitle, this.modifier, this.textType, this.image, this.secondImage, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            case 4:
                return BonusLargeItemsKt.bonusLargeTwoImagesSecond(this.title, this.subtitle, this.modifier, this.textType, this.image, this.secondImage, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
            // Example: variant 5, 9 or -1 all reach this branch and call bonusLargeTwoImagesThird.
            default:
                return BonusLargeItemsKt.bonusLargeTwoImagesThird(this.title, this.subtitle, this.modifier, this.textType, this.image, this.secondImage, this.firstOption, this.secondOption, this.thirdOption, this.fourthOption, this.iconShapeType, this.onClick, this.changedFlags, this.moreChangedFlags, this.defaultFlags, (e0.n_2) composer, intValue);
        }
    }
}
