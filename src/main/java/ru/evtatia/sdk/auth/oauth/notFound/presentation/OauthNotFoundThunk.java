/*
 * Defers one of two controller actions for the OAuth-not-found screen until invoke() is called,
 * and holds the view model and route that both actions receive.
 */
package ru.evtatia.sdk.auth.oauth.notFound.presentation;

import N8.a_2;

import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class OauthNotFoundThunk implements a_2 {
    // Selects which controller action invoke() runs
    public final int kind;
    public final RuntimeViewModel model;
    public final AuthRoute.OauthNotFound route;

    public OauthNotFoundThunk(RuntimeViewModel runtimeViewModel, AuthRoute.OauthNotFound oauthNotFound, int i) {
        this.kind = i;
        this.model = runtimeViewModel;
        this.route = oauthNotFound;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 starts registration. Every other value, including negatives, falls through
        // to the login action, and both actions get the same model and route.
        switch (this.kind) {
            case 0:
                return OauthNotFoundControllerKt.startRegistrationAction(this.model, this.route);
            default:
                return OauthNotFoundControllerKt.startLoginAction(this.model, this.route);
        }
    }
}
