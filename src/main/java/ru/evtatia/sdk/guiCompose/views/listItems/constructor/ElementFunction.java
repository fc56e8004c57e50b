/*
 * Stores three loosely typed values plus a modifier, a flag and an int, and forwards them to one
 * of three element functions when invoked with an e0.n_2 and an Integer. classId 0 calls
 * ListItemsConstructorKt.invokeLargeDetailContent, 1 calls
 * ListItemsContentElementsKt.invokeTwoLineContent, and any other value calls
 * ListItemsRightElementsKt.invokeRightImage. The fields first, second and third are reused across
 * the branches and cast back in invoke, so what they hold must match the chosen classId.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import F.e0_2;

import N8.n_2;

import r0.q_2;

import y0.r;

public final class ElementFunction implements n_2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final q_2 modifier;
    public final boolean flag;
    public final int changed;

    /**
     * Fixes classId at 0 and stores scope, large and detail in first, second and third, which is
     * what invokeLargeDetailContent expects.
     */
    public ElementFunction(e0_2 scope, ContentElement.Large large, RightElement.Detail detail, q_2 modifier, boolean flag, int changed) {
        this.classId = 0;
        this.first = scope;
        this.second = large;
        this.third = detail;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                e0.n_2 composer = (e0.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ListItemsConstructorKt.invokeLargeDetailContent((e0_2) this.first, (ContentElement.Large) this.second, (RightElement.Detail) this.third, this.modifier, this.flag, this.changed, composer, intValue);
            }
            case 1: {
                e0.n_2 composer = (e0.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ListItemsContentElementsKt.invokeTwoLineContent((String) this.first, (String) this.second, this.modifier, (TextType) this.third, this.flag, this.changed, composer, intValue);
            }
            default: {
                e0.n_2 composer = (e0.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ListItemsRightElementsKt.invokeRightImage((D0.c_2) this.first, (r) this.second, this.modifier, (D0.c_2) this.third, this.flag, this.changed, composer, intValue);
            }
        }
    }

    /**
     * Takes modifier before third, which matches the call order of invokeTwoLineContent. For
     * classId 1, first and second must be Strings and third a TextType. For other nonzero ids,
     * first and third must be D0.c_2 and second an r.
     */
    public ElementFunction(Object first, Object second, q_2 modifier, Object third, boolean flag, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.flag = flag;
        this.changed = changed;
    }
}
