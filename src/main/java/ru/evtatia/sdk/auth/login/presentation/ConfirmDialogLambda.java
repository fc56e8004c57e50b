/*
 * Holds two a_2 callbacks and an int, and on invoke passes them, along with the two call
 * arguments, to one of four confirmation-dialog functions chosen by selector: password-recovery
 * success, email change, password change or phone change.
 */
package ru.evtatia.sdk.auth.login.presentation;

import N8.a_2;
import N8.n_2;

import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangeEmailConfirmDialogKt;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePasswordConfirmDialogKt;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePhoneConfirmDialogKt;

public final class ConfirmDialogLambda implements n_2 {
    /**
     * Values 0, 1 and 2 pick the first three dialogs; any other value, including negatives, falls
     * through to the phone-change dialog.
     */
    public final int selector;
    public final a_2 block;

    public final a_2 action;
    public final int value;

    public ConfirmDialogLambda(a_2 block, a_2 action, int value, int selector) {
        this.selector = selector;
        this.block = block;
        this.action = action;
        this.value = value;
    }


    @Override
    public final Object invoke(Object first, Object second) {
        // In every case the first argument is cast to e0.n_2 and the second must be an Integer,
        // unboxed as the last parameter; a wrong type throws ClassCastException and a null second
        // argument throws NullPointerException.
        switch (this.selector) {
            case 0:
                e0.n_2 composer = (e0.n_2) first;
                a_2 action = this.action;
                int value = this.value;
                return LoginEnterControllerKt.showPasswordRecoverySuccessDialog(this.block, action, value, composer, ((Integer) second).intValue());
            case 1:
                e0.n_2 composer2 = (e0.n_2) first;
                return ChangeEmailConfirmDialogKt.invokeChangeEmailConfirmDialog(this.block, this.action, this.value, composer2, ((Integer) second).intValue());
            case 2:
                return ChangePasswordConfirmDialogKt.invokeChangePasswordConfirmDialog(this.block, this.action, this.value, (e0.n_2) first, ((Integer) second).intValue());
            default:
                e0.n_2 composer3 = (e0.n_2) first;
                return ChangePhoneConfirmDialogKt.invokeDialog(this.block, this.action, this.value, composer3, ((Integer) second).intValue());
        }
    }
}
