/*
 * Takes a single argument and forwards it, with the stored context and view model, to one of two
 * passport activity-result handlers. The handler is chosen by which constructor built the object,
 * not by a separate flag argument.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import N8.k;

import android.content.Context;

import ru.evtatia.sdk.march.RuntimeViewModel;

public final class PassportProfileBinder implements k {
    // 0 when built from (Context, RuntimeViewModel), 1 when built from (RuntimeViewModel, Context)
    public final int kind;
    public final RuntimeViewModel model;
    public final Context context;

    public PassportProfileBinder(Context context, RuntimeViewModel model) {
        this.kind = 0;
        this.context = context;
        this.model = model;
    }

    public PassportProfileBinder(RuntimeViewModel model, Context context) {
        this.kind = 1;
        this.model = model;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to g.a_2 in both branches, so any other type fails with a
        // ClassCastException. Kind 0 calls onActivityResult and kind 1 calls handleActivityResult.
        switch (this.kind) {
            case 0:
                return PassportProfileControllerKt.onActivityResult(this.context, this.model, (g.a_2) obj);
            default:
                return PassportProfileControllerKt.handleActivityResult(this.context, this.model, (g.a_2) obj);
        }
    }
}
