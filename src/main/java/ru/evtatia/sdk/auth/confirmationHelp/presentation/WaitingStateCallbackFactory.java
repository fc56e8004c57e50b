/*
 * Stores one a_2 callback together with an int and an id. On each call it forwards them, plus the
 * composer and the int from invoke, to one of seven screen functions. The callback itself is never
 * invoked here, only passed along.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import N8.a_2;
import N8.n_2;

import ru.evtatia.sdk.auth.identification.presentation.IdentificationInfoScreenKt;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureScreenKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;

// Лямбда перезапуска composable-функций с одним коллбэком; нужная функция выбирается по id
public final class WaitingStateCallbackFactory implements n_2 {
    public final int id;
    public final a_2 callback;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Cases 0 to 5 each name one screen function. Every other id, including 6, uses the
        // phone-call content.
        switch (this.id) {
            case 0:
                return ConfirmationHelpScreenKt.helpButton(this.callback, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 1:
                return IdentificationInfoScreenKt.identificationInfoContent(this.callback, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 2:
                return OauthFailureScreenKt.oauthFailureContent(this.callback, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 3:
                return PassportProfileScreenKt.invokeSecurityBlock(this.callback, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 4:
                return EsiaScreenKt.showWaitingState(this.callback, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 5:
                return SberIdScreenKt.WaitingStateEntry(this.callback, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            default:
                return PhoneCallScreenKt.phoneCallContent(this.callback, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * The parameter order (changed, id, callback) differs from the field order, so two int
     * arguments sit side by side. Swapping changed and id compiles without error but selects a
     * different branch.
     */
    public WaitingStateCallbackFactory(int changed, int id, a_2 callback) {
        this.id = id;
        this.callback = callback;
        this.changed = changed;
    }
}
