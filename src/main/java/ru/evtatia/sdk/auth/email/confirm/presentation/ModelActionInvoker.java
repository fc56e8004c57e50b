/*
 * Puts thirty controller callbacks, each taking only a RuntimeViewModel, behind a single
 * no-argument invoke(), and picks one by an integer fixed at construction. The constructor stores
 * the model and the index. invoke() switches on the index and returns whatever the chosen
 * controller function returns. The callbacks cover several auth screens, including email
 * confirmation, email and phone entry, login, password, passport profile, loading, OAuth failure
 * and QR failure, so one class serves all of them. Because both fields are final, repeated
 * invoke() calls always hit the same function with the same model.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import N8.Function0;

import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterControllerKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureControllerKt;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingControllerKt;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterControllerKt;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureControllerKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileControllerKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateControllerKt;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterControllerKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishControllerKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmControllerKt;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterControllerKt;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureControllerKt;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class ModelActionInvoker implements Function0 {

    /**
     * Selects the callback: 0 to 28 match the explicit cases, and any other value, whether
     * negative or above 28, falls through to onCloseRequest.
     */
    public final int index;

    /**
     * Passed unchanged as the only argument to every callback.
     */
    public final RuntimeViewModel model;

    /**
     * The parameter order is model first, then index, which differs from the order in which the
     * fields are declared.
     */
    public ModelActionInvoker(RuntimeViewModel runtimeViewModel, int i) {
        this.index = i;
        this.model = runtimeViewModel;
    }

    @Override
    public final Object invoke() {
        // Example: index 12 returns PassportProfileControllerKt.onConfirmChangePassword(model),
        // while index 29 or -1 matches no case and reaches the final return.
        switch (this.index) {
            case 0:
                return EmailConfirmControllerKt.onShowHelp(this.model);
            case 1:
                return EmailConfirmControllerKt.onRestartProcess(this.model);
            case 2:
                return EmailConfirmControllerKt.onEmailEntered(this.model);
            case 3:
                return EmailEnterControllerKt.onRestartProcess(this.model);
            case 4:
                return AuthFinishingFailureControllerKt.onOpenContactsClick(this.model);
            case 5:
                return AuthFinishingFailureControllerKt.onConfirmClick(this.model);
            case 6:
                return AuthFinishingFailureControllerKt.onOpenEmailClick(this.model);
            case 7:
                return AuthFinishingFailureControllerKt.onOpenPhoneClick(this.model);
            case 8:
                return AuthLoadingControllerKt.onFinishAction(this.model);
            case 9:
                return LoginEnterControllerKt.restartProcessOnRetry(this.model);
            case 10:
                return LoginEnterControllerKt.restartProcess(this.model);
            case 11:
                return OauthFailureControllerKt.sendExitAction(this.model);
            case 12:
                return PassportProfileControllerKt.onConfirmChangePassword(this.model);
            case 13:
                return PassportProfileControllerKt.onConfirmChangePhone(this.model);
            case 14:
                return PassportProfileControllerKt.onChangeEmailClick(this.model);
            case 15:
                return PassportProfileControllerKt.onChangePhoneClick(this.model);
            case 16:
                return PassportProfileControllerKt.onChangeNameClick(this.model);
            case 17:
                return PassportProfileControllerKt.onChangePasswordClick(this.model);
            case 18:
                return PassportProfileControllerKt.onConfirmChangeEmail(this.model);
            case 19:
                return PasswordCreateControllerKt.onRestartProcess(this.model);
            case 20:
                return PasswordEnterControllerKt.onPasswordRecoveryClick(this.model);
            case 21:
                return PasswordEnterControllerKt.onRestartProcessClick(this.model);
            case 22:
                return PasswordFinishControllerKt.onLoginClicked(this.model);
            case 23:
                return PhoneConfirmControllerKt.onHelpClick(this.model);
            case 24:
                return PhoneConfirmControllerKt.onRestartClick(this.model);
            case 25:
                return PhoneEnterControllerKt.showCountries(this.model);
            case 26:
                return PhoneEnterControllerKt.restartProcess(this.model);
            case 27:
                return QrAuthFailureControllerKt.onCloseClick(this.model);
            case 28:
                return QrAuthFailureControllerKt.onRetryScanClick(this.model);
        }
        // Default branch: reached for every index outside 0 to 28, so an unexpected index calls
        // onCloseRequest rather than throwing.
        return QrAuthFailureControllerKt.onCloseRequest(this.model);
    }
}
