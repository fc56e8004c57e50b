/*
 * Stores a long and an int, and when invoked with two arguments passes them plus those arguments
 * to one of three button helpers chosen by kind. Kind 0 goes to ButtonWithIconKt.b, 1 to
 * OutlinedProgressButtonKt.a, and any other value to ProgressButtonKt.c; each receives the long
 * first, then the int.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import N8.n_2;

public final class ButtonIndexLambda implements n_2 {
    public final int kind;
    public final long token;
    public final int code;

    /**
     * The parameter order (code, kind, token) differs from the order used in invoke, where token
     * is passed before code.
     */
    public ButtonIndexLambda(int code, int kind, long token) {
        this.kind = kind;
        this.token = token;
        this.code = code;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int codeValue;
        int changed;
        int changedInstance;
        switch (this.kind) {
            case 0:
                e0.n_2 composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();
                return ButtonWithIconKt.b(this.token, this.code, composer, (changedInstance)|0);
            case 1:
                composer = (e0.n_2) composerArg;
                changed = ((Integer) changedArg).intValue();
                // The local named code holds token, the long; codeValue holds the int code.
                long code = this.token;
                codeValue = this.code;

                return OutlinedProgressButtonKt.a(code, codeValue, composer, (changed)|0);
            default:
                composer = (e0.n_2) composerArg;
                changed = ((Integer) changedArg).intValue();
                 code = this.token;
                 codeValue = this.code;

                return ProgressButtonKt.c(code, codeValue, composer, (changed)|0);
        }


    }
}
