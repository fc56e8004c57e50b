/*
 * Holds a scope, a title and an int for one of two header-style composable calls, which run with
 * the two arguments invoke() receives.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import F.w_2;

import N8.n_2;

import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt;

public final class PasswordScreenThunk implements n_2 {
    // Selects which composable invoke() calls
    public final int kind;
    public final int bitmaskDefault;
    public final w_2 state;
    public final String title;

    /**
     * The third argument becomes bitmaskDefault and the fourth becomes kind. Kind 0 draws the
     * passport avatar block, and any other value draws the password-create header block.
     */
    public PasswordScreenThunk(w_2 scope, String str, int i, int i10) {
        this.kind = i10;
        this.state = scope;
        this.title = str;
        this.bitmaskDefault = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return PassportProfileScreenKt.invokeAvatarBlock(this.state, this.title, this.bitmaskDefault, (e0.n_2) obj, ((Integer) obj2).intValue());
            default:
                return PasswordCreateScreenKt.headerBlock(this.state, this.title, this.bitmaskDefault, (e0.n_2) obj, ((Integer) obj2).intValue());
        }
    }
}
