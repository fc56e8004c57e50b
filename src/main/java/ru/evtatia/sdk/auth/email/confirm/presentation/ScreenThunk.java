/*
 * Binds a k callback and an a0_2 state to one of three no-argument actions chosen by kind, and
 * runs that action on invoke, returning its result.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import N8.a_2;
import N8.k;

import e0.a0_2;

import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreenKt$PasswordEnterContent;

public final class ScreenThunk implements a_2 {
    public final int kind;
    public final a0_2 state;
    public final k callback;

    /**
     * The two-argument form fixes kind to 1, the password-create action. Kinds 0 and 2 need the
     * three-argument constructor.
     */
    public ScreenThunk(k callback, a0_2 state) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
    }

    public ScreenThunk(k callback, a0_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return EmailConfirmScreenKt.setOffersCheckedAndInvokeEmailConfirmScreen(this.callback, this.state);
            case 1:
                return PasswordCreateScreenKt.setPasswordCreateAndNotify(this.callback, this.state);
            // Any kind other than 0 or 1 runs the password-enter action.
            default:
                return PasswordEnterScreenKt$PasswordEnterContent.notifyWithPassword(this.callback, this.state);
        }
    }
}
