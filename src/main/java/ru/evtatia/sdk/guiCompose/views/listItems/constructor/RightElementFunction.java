/*
 * Holds a modifier, a flag and an int, and forwards them to ListItemsRightElementsKt when invoked
 * with an e0.n_2 and an Integer: classId 0 calls invokePrimaryRightElement, and any other value
 * calls invokeSecondaryRightElement.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import N8.n_2;

import r0.q_2;

public final class RightElementFunction implements n_2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final q_2 modifier;
    public final boolean flag;
    public final int changed;

    public RightElementFunction(q_2 modifier, boolean flag, int changed, int classId) {
        this.classId = classId;
        this.modifier = modifier;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int classId = this.classId;
        e0.n_2 composer = (e0.n_2) composerArg;
        // Both arguments are cast before the switch, so a wrong type or a null changedArg throws
        // whichever branch classId would select.
        int intValue = ((Integer) changedArg).intValue();
        switch (classId) {
            case 0:
                return ListItemsRightElementsKt.invokePrimaryRightElement(this.modifier, this.flag, this.changed, composer, intValue);
            default:
                return ListItemsRightElementsKt.invokeSecondaryRightElement(this.modifier, this.flag, this.changed, composer, intValue);
        }
    }
}
