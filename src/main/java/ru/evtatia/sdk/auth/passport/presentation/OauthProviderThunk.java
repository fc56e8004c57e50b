/*
 * Defers one of two social-account actions on the passport profile until invoke() runs, and holds
 * the view model and the OAuth provider that the action works on.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;
import ru.evtatia.sdk.march.RuntimeViewModel;

import N8.a_2;

public final class OauthProviderThunk implements a_2 {
    // Selects which controller action invoke() runs
    public final int kind;
    public final RuntimeViewModel viewModel;
    public final OauthServiceProvider provider;

    public OauthProviderThunk(RuntimeViewModel runtimeViewModel, OauthServiceProvider oauthServiceProvider, int i) {
        this.kind = i;
        this.viewModel = runtimeViewModel;
        this.provider = oauthServiceProvider;
    }

    @Override
    public final Object invoke() {
        // Kind 0 unbinds the provider's social account; any other value starts binding it. Both
        // calls get the same view model and provider.
        switch (this.kind) {
            case 0:
                return PassportProfileControllerKt.onUnbindSocialAccount(this.viewModel, this.provider);
            default:
                return PassportProfileControllerKt.startSocialAccountBinding(this.viewModel, this.provider);
        }
    }
}
