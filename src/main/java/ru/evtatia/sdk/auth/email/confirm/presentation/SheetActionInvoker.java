/*
 * Routes a no-argument invoke() to one of eighteen sheet-dismiss functions, chosen by an index
 * fixed at construction. Each function, whether it lives on a screen controller or on a sheet's
 * preview content, receives the same three constructor values in the same order. One class
 * therefore covers the email, login, phone, passport-profile and support sheets alike. invoke()
 * returns whatever the chosen function returns.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import N8.Function0;

import b0.h0_2;

import e0.a0_2;

import ha.z_2;

import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterControllerKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureControllerKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.SupportBottomSheetKt$PreviewContent;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterControllerKt;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileControllerKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetKt$PreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetKt$PreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetKt$PreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetKt$PreviewContent;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmControllerKt;
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheetPreviewKt$PreviewContent;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterControllerKt;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetPreviewKt$PreviewContent;

public final class SheetActionInvoker implements Function0 {
    /**
     * Selects the function: 0 to 16 match the explicit cases, and any other value reaches
     * WaitConfirmationBottomSheetPreviewKt$PreviewContent.dismissSheet.
     */
    public final int index;

    /**
     * Holds the first constructor argument, which is forwarded as the first argument to each
     * function.
     */
    public final h0_2 extra;

    /**
     * Holds the second constructor argument, which is forwarded second. The constructor parameter
     * it comes from is named coroutineScope, not route.
     */
    public final z_2 route;

    /**
     * Holds the third constructor argument, which is forwarded third.
     */
    public final a0_2 model;

    /**
     * The index comes last here and is never passed on, since none of the dismiss functions take
     * it.
     */
    public SheetActionInvoker(h0_2 sheetState, z_2 coroutineScope, a0_2 floatState, int i) {
        this.index = i;
        this.extra = sheetState;
        this.route = coroutineScope;
        this.model = floatState;
    }

    @Override
    public final Object invoke() {
        // Example: index 15 calls PhoneEnterControllerKt.dismissAndClearAlert, while index 16
        // calls dismissWaitConfirmation on the same controller. Indexes 3, 9 to 12 and 14 go to
        // preview-content classes instead of controllers.
        switch (this.index) {
            case 0:
                return EmailConfirmControllerKt.dismissWaitConfirmation(this.extra, this.route, this.model);
            case 1:
                return EmailEnterControllerKt.dismissBottomSheet(this.extra, this.route, this.model);
            case 2:
                return AuthFinishingFailureControllerKt.onBottomSheetDismiss(this.extra, this.route, this.model);
            case 3:
                return SupportBottomSheetKt$PreviewContent.dismissSheet(this.extra, this.route, this.model);
            case 4:
                return LoginEnterControllerKt.dismissBottomSheet(this.extra, this.route, this.model);
            case 5:
                return PassportProfileControllerKt.dismissSocialBindingSheet(this.extra, this.route, this.model);
            case 6:
                return PassportProfileControllerKt.dismissChangeEmailSuccessSheet(this.extra, this.route, this.model);
            case 7:
                return PassportProfileControllerKt.dismissChangePhoneSuccessSheet(this.extra, this.route, this.model);
            case 8:
                return PassportProfileControllerKt.dismissTechnicalSupportSheet(this.extra, this.route, this.model);
            case 9:
                return ChangeEmailSuccessBottomSheetKt$PreviewContent.dismissSheet(this.extra, this.route, this.model);
            case 10:
                return ChangePhoneSuccessBottomSheetKt$PreviewContent.dismissSheet(this.extra, this.route, this.model);
            case 11:
                return EmailTechnicalSupportBottomSheetKt$PreviewContent.dismissSheet(this.extra, this.route, this.model);
            case 12:
                return SocialAccountBindingBottomSheetKt$PreviewContent.dismissSheet(this.extra, this.route, this.model);
            case 13:
                return PhoneConfirmControllerKt.dismissBottomSheet(this.extra, this.route, this.model);
            case 14:
                return PhoneCountriesBottomSheetPreviewKt$PreviewContent.dismissSheet(this.extra, this.route, this.model);
            case 15:
                return PhoneEnterControllerKt.dismissAndClearAlert(this.extra, this.route, this.model);
            case 16:
                return PhoneEnterControllerKt.dismissWaitConfirmation(this.extra, this.route, this.model);
        }
        // Default for any index outside 0 to 16, including negative ones.
        return WaitConfirmationBottomSheetPreviewKt$PreviewContent.dismissSheet(this.extra, this.route, this.model);
    }
}
