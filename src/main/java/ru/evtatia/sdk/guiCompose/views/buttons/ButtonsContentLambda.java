/*
 * Keeps a text, a modifier value, an enabled flag, an action and two ints, and on invoke forwards
 * them with both invoke arguments to one of five functions picked by kind. Kinds 0 to 3 each map
 * to a different ButtonsKt function, and any other kind goes to ChipsKt.i. All five receive the
 * values in the same order: text, style, enabled, onClick, width, height, then the cast first
 * argument and the unboxed second.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import r0.q_2;

import N8.a_2;

import N8.n_2;

import ru.evtatia.sdk.guiCompose.views.chips.ChipsKt;

public final class ButtonsContentLambda implements n_2 {
    /**
     * Set from the constructor's last parameter with no range check, so any value above 3 or below
     * 0 ends in the chips branch.
     */
    public final int kind;
    public final String text;
    public final q_2 style;
    public final boolean enabled;
    public final a_2 onClick;
    /**
     * width and height are passed through unchanged as the fifth and sixth values; this class
     * never interprets them.
     */
    public final int width;
    public final int height;

    public ButtonsContentLambda(String text, q_2 modifier, boolean enabled, a_2 onClick, int width, int height, int kind) {
        this.kind = kind;
        this.text = text;
        this.style = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int width;
        int height;
        int changedInstance;
        // Despite its name, this local holds the cast first argument; the Integer flags go into
        // changedInstance.
        e0.n_2 changed;
        switch (this.kind) {
            case 0:
                changed = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();
                String text = this.text;
                a_2 onClick = this.onClick;
                return ButtonsKt.a(text, this.style, this.enabled, onClick, this.width, this.height, changed, (changedInstance)|0);
            case 1:
                changed = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();
                text = this.text;
                onClick = this.onClick;

                return ButtonsKt.g(text, this.style, this.enabled, onClick, this.width, this.height, changed, (changedInstance)|0);
            case 2:
            changed = (e0.n_2) composerArg;
            changedInstance = ((Integer) changedArg).intValue();
            text = this.text;
            onClick = this.onClick;

            return ButtonsKt.f(text, this.style, this.enabled, onClick, this.width, this.height, changed, (changedInstance)|0);
        case 3:
                changed = (e0.n_2) composerArg;
            changedInstance = ((Integer) changedArg).intValue();
            text = this.text;
            onClick = this.onClick;

            return ButtonsKt.n(text, this.style, this.enabled, onClick, this.width, this.height, changed, (changedInstance)|0);

        // Example: kind 4 and kind 7 both land here and call ChipsKt.i with the same six stored
        // values.
        default:
                changed = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();
                text = this.text;
            width = this.width;
            height = this.height;


                return ChipsKt.i(text, this.style, this.enabled, this.onClick, width, height, changed, (changedInstance)|0);
        }

    }
}
