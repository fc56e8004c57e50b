/*
 * Holds a text, an action and an int so that one of two composable calls can run later with the
 * two arguments invoke() receives.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import N8.a_2;
import N8.n_2;

import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthComponents;

public final class PassportScreenThunk implements n_2 {
    // Selects which composable invoke() calls
    public final int kind;
    public final String text;
    public final a_2 action;
    public final int state;

    /**
     * The third argument is stored as state and the last one as kind, so (text, action, 0, 1)
     * gives kind 1 and the actionButton call.
     */
    public PassportScreenThunk(String str, a_2 action, int i, int i10) {
        this.kind = i10;
        this.text = str;
        this.action = action;
        this.state = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // obj2 is unboxed, so a null second argument throws a NullPointerException in
                // either branch.
                return PassportProfileScreenKt.invokeErrorState(this.text, this.action, this.state, (e0.n_2) obj, ((Integer) obj2).intValue());
            default:
                return PaymentAuthComponents.actionButton(this.text, this.action, this.state, (e0.n_2) obj, ((Integer) obj2).intValue());
        }
    }
}
