/*
 * Bundles a navigation controller with a variant code so that one no-argument callback can start
 * one of four navigation calls. invoke() passes the stored controller to the chosen call and
 * returns whatever that call returns.
 */
package ru.evtatia.sdk.auth.qrAuth.navigation;

import p2.z_2;

import kotlin.jvm.functions.Function0;

import ru.evtatia.sdk.auth.router.account.PhoneEnterComposable;
import ru.evtatia.sdk.auth.router.auth.PhoneEnterDestination;
import ru.evtatia.sdk.auth.router.auth.LoginEnterScreen;

public final class AuthLoadingAction implements Function0 {
    // Selects which navigation action invoke() performs
    public final int variant;
    public final z_2 navController;

    public AuthLoadingAction(z_2 navController, int variant) {
        this.variant = variant;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Variant 0 navigates to success, and 1 and 2 go to the two identification-info
        // navigations. Any other value, including negatives and values above 2, falls through to
        // opening auth loading.
        switch (this.variant) {
            case 0:
                return InfoDestination.navigateToSuccess(this.navController);
            case 1:
                return PhoneEnterComposable.navigateToIdentificationInfo(this.navController);
            case 2:
                return PhoneEnterDestination.navigateToIdentificationInfo(this.navController);
            default:
                return LoginEnterScreen.openAuthLoading(this.navController);
        }
    }
}
