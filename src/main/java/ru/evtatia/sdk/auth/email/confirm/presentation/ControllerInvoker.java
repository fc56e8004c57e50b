/*
 * Routes one value from the UI to one of nineteen controller or callback functions, all bound to
 * the same RuntimeViewModel, and the integer kind fixed at construction picks the target. Each
 * call passes the stored view model first and the argument second, cast to the type that target
 * expects, and returns whatever the target returns.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import N8.k;

import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterControllerKt;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterControllerKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameControllerKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileControllerKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateControllerKt;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterControllerKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishControllerKt;
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheetKt;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterControllerKt;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreenKt;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthCallbacks;
import ru.evtatia.sdk.kassa.payments.unbind.impl.UnbindCallbacks;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallControllerKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmControllerKt;

/**
 * The kind never changes after construction, so an instance always forwards to the same function.
 * A caller needs a separate ControllerInvoker for each handler it wires up.
 */
public final class ControllerInvoker implements k {
    /**
     * Selector for invoke. The values 0 to 17 each have their own case, and every other value goes
     * to the default branch.
     */
    public final int kind;
    public final RuntimeViewModel viewModel;

    public ControllerInvoker(RuntimeViewModel runtimeViewModel, int kind) {
        this.kind = kind;
        this.viewModel = runtimeViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The casts are not checked against kind. A value of the wrong type for the chosen kind
        // throws ClassCastException, and a null Boolean for kind 0 or kind 8 throws
        // NullPointerException when it is unboxed.
        switch (this.kind) {
            case 0:
                return EmailConfirmControllerKt.onOffersChecked(this.viewModel, ((Boolean) obj).booleanValue());
            case 1:
                return EmailEnterControllerKt.onEmailChanged(this.viewModel, (String) obj);
            case 2:
                return LoginEnterControllerKt.onLoginChanged(this.viewModel, (String) obj);
            case 3:
                return NicknameControllerKt.onNicknameChanged(this.viewModel, (String) obj);
            case 4:
                // Kinds 4 and 10 are the only ones that forward a g.a_2 object. Kind 11 alone
                // forwards a CountryCallingCode, and kinds 0 and 8 forward a boolean, while every
                // other kind forwards a String.
                return PassportProfileControllerKt.onEsiaResult(this.viewModel, (g.a_2) obj);
            case 5:
                return PasswordCreateControllerKt.onFirstPasswordChanged(this.viewModel, (String) obj);
            case 6:
                return PasswordCreateControllerKt.onSecondPasswordChanged(this.viewModel, (String) obj);
            case 7:
                return PasswordCreateControllerKt.onGeneratedPasswordSet(this.viewModel, (String) obj);
            case 8:
                return PasswordCreateControllerKt.onOffersChecked(this.viewModel, ((Boolean) obj).booleanValue());
            case 9:
                return PasswordEnterControllerKt.onPasswordChanged(this.viewModel, (String) obj);
            case 10:
                return PasswordFinishControllerKt.onActivityResult(this.viewModel, (g.a_2) obj);
            case 11:
                return PhoneCountriesBottomSheetKt.onCountrySelected(this.viewModel, (CountryCallingCode) obj);
            case 12:
                return PhoneEnterControllerKt.openIdentificationInfo(this.viewModel, (String) obj);
            case 13:
                return BankListScreenKt.updatePayload(this.viewModel, (String) obj);
            case 14:
                return BankListScreenKt.setPhoneNumber(this.viewModel, (String) obj);
            case 15:
                return PaymentAuthCallbacks.setPhoneNumber(this.viewModel, (String) obj);
            case 16:
                return UnbindCallbacks.setSelectedBankCountry(this.viewModel, (String) obj);
            case 17:
                return PhoneCallControllerKt.setCode(this.viewModel, (String) obj);
            // Covers kind 18 and any value outside 0 to 17, including negatives. An out-of-range
            // kind therefore does not fail here; it sets the cipher key.
            default:
                return SmsConfirmControllerKt.setCipherKey(this.viewModel, (String) obj);
        }
    }
}
