/*
 * Captures the arguments of one list-item call so they can be replayed later through the
 * two-argument invoke of N8.n_2. The constructor stores the text, modifier, text type, icon, two
 * flags and two int values unchanged. invoke casts its first argument to e0.n_2, unboxes the
 * second as an Integer and forwards everything to ListItemsCommonKt. classId picks the target: 0
 * calls invokePrimaryCommonItem, and any other value calls invokeSecondaryCommonItem.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.constructor;

import N8.n_2;

import r0.q_2;

import y0.r;

public final class CommonItemFunction implements n_2 {
    // Selects which composable this lambda invokes.
    public final int classId;
    public final String text;
    public final q_2 modifier;
    public final TextType textType;
    public final r icon;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int changed;
    public final int defaults;

    /**
     * Stores all nine arguments as given with no checks, so a null text or modifier is passed on
     * to ListItemsCommonKt as it is.
     */
    public CommonItemFunction(String text, q_2 modifier, TextType textType, r icon, boolean firstFlag, boolean secondFlag, int changed, int defaults, int classId) {
        this.classId = classId;
        this.text = text;
        this.modifier = modifier;
        this.textType = textType;
        this.icon = icon;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                e0.n_2 composer = (e0.n_2) composerArg;
                // Unboxing throws NullPointerException when changedArg is null, and the cast
                // throws ClassCastException when it is not an Integer; the default branch behaves
                // the same.
                int intValue = ((Integer) changedArg).intValue();
                return ListItemsCommonKt.invokePrimaryCommonItem(this.text, this.modifier, this.textType, this.icon, this.firstFlag, this.secondFlag, this.changed, this.defaults, composer, intValue);
            }
            // Any classId other than 0, including negative values, lands here; for example, 1 and
            // -3 both call invokeSecondaryCommonItem.
            default: {
                e0.n_2 composer = (e0.n_2) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ListItemsCommonKt.invokeSecondaryCommonItem(this.text, this.modifier, this.textType, this.icon, this.firstFlag, this.secondFlag, this.changed, this.defaults, composer, intValue);
            }
        }
    }
}
