/*
 * Returns one of thirty fixed values from a no-argument invoke, chosen by the id given at
 * construction. Ids 0 through 28 each call one static factory or placeholder from the auth
 * screens' preview and controller helpers. Any other id, including negative ones, falls through to
 * the passport email-confirmation state.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import ru.evtatia.sdk.auth.identification.presentation.IdentificationInfoScreenPreviewKt;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreenPreviewKt;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterControllerKt;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreenPreviewKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenPreviewKt;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureScreenPreviewKt;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundScreenPreviewKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileControllerKt;

/* Merged no-argument lambda; the id selects which body runs. */
public final class PreviewSupplier implements N8.a_2 {

    /**
     * Set once and read on every invoke, so a given instance always takes the same branch.
     */
    public final int id;

    /**
     * No range check is made here; an id outside 0 to 28 is accepted and later routed to the
     * default branch.
     */
    public PreviewSupplier(int id) {
        this.id = id;
    }

    /**
     * Each call delegates afresh to the chosen helper and caches nothing, so whether repeated
     * calls return the same object depends on that helper.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // Among the numbered cases, only 0 and 13 call controller-level state factories;
                // the rest call screen preview helpers.
                return AuthFinishingSuccessControllerKt.createAllowAccessDialogState();
            case 1:
                return AuthFinishingSuccessScreenPreviewKt.noOpAction();
            case 2:
                return AuthFinishingSuccessScreenPreviewKt.noOpCallback();
            case 3:
                return AuthFinishingSuccessScreenPreviewKt.emptyAction();
            case 4:
                return AuthFinishingSuccessScreenPreviewKt.emptyCallback();
            case 5:
                return AuthFinishingSuccessScreenPreviewKt.ignoreClick();
            case 6:
                return IdentificationInfoScreenPreviewKt.noOpAction();
            case 7:
                return AuthLoadingScreenPreviewKt.noOpAction();
            case 8:
                return AuthLoadingScreenPreviewKt.noOpCallback();
            case 9:
                return AuthLoadingScreenPreviewKt.emptyAction();
            case 10:
                return AuthLoadingScreenPreviewKt.emptyCallback();
            case 11:
                return AuthLoadingScreenPreviewKt.ignoreClick();
            case 12:
                return AuthLoadingScreenPreviewKt.ignoreAction();
            case 13:
                return LoginEnterControllerKt.createFalseState();
            case 14:
                return LoginEnterScreenPreviewKt.noOpAction();
            case 15:
                return LoginEnterScreenPreviewKt.noOpCallback();
            case 16:
                return NicknameScreenPreviewKt.emptyAction();
            case 17:
                return NicknameScreenPreviewKt.ignoreActionClick();
            case 18:
                return OauthFailureScreenPreviewKt.noOpAction();
            case 19:
                return OauthFailureScreenPreviewKt.noOpCallback();
            case 20:
                return OauthNotFoundScreenPreviewKt.noOpAction();
            case 21:
                return OauthNotFoundScreenPreviewKt.noOpCallback();
            case 22:
                return OauthNotFoundScreenPreviewKt.emptyAction();
            case 23:
                return OauthNotFoundScreenPreviewKt.emptyCallback();
            case 24:
                return OauthNotFoundScreenPreviewKt.ignoreClick();
            case 25:
                return OauthNotFoundScreenPreviewKt.ignoreAction();
            case 26:
                return OauthNotFoundScreenPreviewKt.skipAction();
            case 27:
                return OauthNotFoundScreenPreviewKt.skipCallback();
            case 28:
                return OauthNotFoundScreenPreviewKt.doNothing();
            // Catches 29 and every other unlisted value, so an unexpected id yields the
            // email-confirmation state instead of throwing.
            default:
                return PassportProfileControllerKt.createEmailConfirmState();
        }
    }
}
