/*
 * Binds one of three EmailConfirmControllerKt callbacks to a RuntimeViewModel and an
 * AuthRoute.EmailConfirm, choosing by index: 0 calls onForgot, 1 calls onRetry, and any other
 * value calls onCheckExpiration.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import N8.Function0;

import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class RouteActionInvoker implements Function0 {
    public final int index;

    public final RuntimeViewModel model;

    public final AuthRoute.EmailConfirm route;

    public RouteActionInvoker(RuntimeViewModel runtimeViewModel, AuthRoute.EmailConfirm emailConfirm, int i) {
        this.index = i;
        this.model = runtimeViewModel;
        this.route = emailConfirm;
    }

    @Override
    public final Object invoke() {
        // The model and route captured at construction are both passed on every call.
        switch (this.index) {
            case 0:
                return EmailConfirmControllerKt.onForgot(this.model, this.route);
            case 1:
                return EmailConfirmControllerKt.onRetry(this.model, this.route);
        }
        return EmailConfirmControllerKt.onCheckExpiration(this.model, this.route);
    }
}
