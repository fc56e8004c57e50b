/*
 * Turns one captured RuntimeViewModel and an integer kind into a no-argument call to a click
 * handler. The handlers belong to the QR info and QR success controllers, account selection, the
 * social sign-in controllers, a payment bank list screen and the two-factor email, entry point,
 * phone call and SMS screens. An instance always calls the same handler with the same model.
 */
package ru.evtatia.sdk.auth.qrAuth.info.presentation;

import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthSuccessControllerKt;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountControllerKt;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaControllerKt;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdControllerKt;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreenKt;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmControllerKt;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointControllerKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallControllerKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmControllerKt;

import N8.a_2;

// No-argument callback bound to a view model; the kind picks the controller function to call.
public final class QrAuthInfoControllerDispatcher implements a_2 {
    /**
     * Values 0 to 19 name a handler. Anything else, negatives included, calls
     * SmsConfirmControllerKt.onCloseClick.
     */
    public final int getKind;
    public final RuntimeViewModel getModel;
    public QrAuthInfoControllerDispatcher(RuntimeViewModel model, int kind) {
        getKind = kind;
        getModel = model;
    }
    @Override
    public final Object invoke() {
        // Each case passes the bound model unchanged and returns the handler's result. The model
        // is not type-checked here, so it must be the one the chosen handler expects.
        switch (getKind) {
            case 0:
                return QrAuthInfoControllerKt.onConfirmClick(getModel);
            case 1:
                return QrAuthInfoControllerKt.onCancelClick(getModel);
            case 2:
                return QrAuthInfoControllerKt.onBackClick(getModel);
            case 3:
                // Kinds 0 to 2 go to the QR info controller, and kinds 3 and 4 go to the QR
                // success controller.
                return QrAuthSuccessControllerKt.onCloseClick(getModel);
            case 4:
                return QrAuthSuccessControllerKt.onBackClick(getModel);
            case 5:
                return SelectAccountControllerKt.onBackClick(getModel);
            case 6:
                return EsiaControllerKt.onBackClick(getModel);
            case 7:
                // Kinds 7 to 10 go to the same social sign-in controller, in the order back,
                // retry, close and cancel.
                return SberIdControllerKt.onBackClick(getModel);
            case 8:
                return SberIdControllerKt.onRetryClick(getModel);
            case 9:
                return SberIdControllerKt.onCloseClick(getModel);
            case 10:
                return SberIdControllerKt.onCancelClick(getModel);
            case 11:
                // Kinds 11 to 13 reach a screen-level file in the payment code rather than a
                // controller, still taking only the model.
                return BankListScreenKt.onBackClick(getModel);
            case 12:
                return BankListScreenKt.onSearchClick(getModel);
            case 13:
                return BankListScreenKt.onRetryClick(getModel);
            case 14:
                // Kinds 14 to 20 reach two-factor screens. SMS confirm takes kinds 18 and 19 as
                // well as the default.
                return EmailConfirmControllerKt.onBackClick(getModel);
            case 15:
                return EntryPointControllerKt.onBackClick(getModel);
            case 16:
                return PhoneCallControllerKt.onBackClick(getModel);
            case 17:
                return PhoneCallControllerKt.onRetryClick(getModel);
            case 18:
                return SmsConfirmControllerKt.onBackClick(getModel);
            case 19:
                return SmsConfirmControllerKt.onResendClick(getModel);
            default:
                return SmsConfirmControllerKt.onCloseClick(getModel);
        }
    }
}
