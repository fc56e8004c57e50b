/*
 * Wraps one of two controller result handlers behind the single-argument invoke of k. It captures
 * the activity, store, view model and context that the handler needs. The constructor used fixes
 * kind, and invoke casts its argument to a_2 and forwards it together with the captured values.
 */
package ru.evtatia.sdk.auth.loading.presentation;

import N8.k;

import android.app.Activity;
import android.content.Context;

import e0.a0_2;

import g.a_2;

import ru.evtatia.sdk.march.RuntimeViewModel;

public final class AuthLoadingFunction implements k {
    // Selects which controller callback is invoked: 0 for the first constructor, 1 for the second
    public final int kind;
    public final Activity activity;
    public final a0_2 store;
    public final RuntimeViewModel runtimeViewModel;
    public final Context context;

    public AuthLoadingFunction(Activity activity, a0_2 store, RuntimeViewModel runtimeViewModel, Context context) {
        this.kind = 0;
        this.activity = activity;
        this.store = store;
        this.runtimeViewModel = runtimeViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke(Object value) {
        // Any kind other than 0 goes to the second handler; only the two constructors set kind, so
        // the values seen here are 0 and 1.
        switch (this.kind) {
            case 0:
                return AuthLoadingControllerKt.onSberIdResult$lambda$8(this.activity, this.store, this.runtimeViewModel, this.context, (a_2) value);
            default:
                return AuthLoadingControllerKt.onVkIdResult$lambda$14(this.activity, this.store, this.runtimeViewModel, this.context, (a_2) value);
        }
    }

    /**
     * Takes the same four values in a different order, which keeps the two constructors distinct,
     * and sets kind to 1 so invoke selects the second handler.
     */
    public AuthLoadingFunction(Context context, Activity activity, a0_2 store, RuntimeViewModel runtimeViewModel) {
        this.kind = 1;
        this.context = context;
        this.activity = activity;
        this.store = store;
        this.runtimeViewModel = runtimeViewModel;
    }
}
