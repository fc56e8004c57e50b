/*
 * Holds a view model, a phone confirm route and a selector, and its invoke forwards both stored
 * values to one of two PhoneConfirmControllerKt handlers.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import N8.a_2;

import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class PhoneConfirmInvoker implements a_2 {
    public final int selector;
    public final RuntimeViewModel model;
    public final AuthRoute.PhoneConfirm confirm;

    public PhoneConfirmInvoker(RuntimeViewModel model, AuthRoute.PhoneConfirm confirm, int selector) {
        this.selector = selector;
        this.model = model;
        this.confirm = confirm;
    }

    @Override // N8.a_2
    public final Object invoke() {
        // Only 0 is matched, so 1, -1 or any other selector falls through to onForgotClick.
        switch (selector) {
            case 0:
                return PhoneConfirmControllerKt.onRetryClick(model, confirm);
            default:
                return PhoneConfirmControllerKt.onForgotClick(model, confirm);
        }
    }
}
