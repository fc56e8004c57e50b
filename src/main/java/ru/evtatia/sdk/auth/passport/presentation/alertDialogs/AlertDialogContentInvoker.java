/*
 * Packs thirty zero-argument actions into one class. Each instance holds a case number and one
 * a0_2 value. invoke() hands that value to the static method chosen by the case number and returns
 * that method's result as its own. The actions show or hide preview dialogs and sheets, clear
 * controller state, or react to a resend timeout, across the passport, password, phone,
 * account-selection and wait-confirm screens. The class checks nothing, so callers must build each
 * instance with the index of the action they want.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs;

import e0.a0_2;

import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessPreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessPreviewButtonContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessPreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessPreviewButtonContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportPreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingPreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetContent;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateControllerKt;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterControllerKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmControllerKt;
import ru.evtatia.sdk.auth.phone.countries.presentation.BottomSheetContent;
import ru.evtatia.sdk.auth.phone.countries.presentation.ShowButtonContent;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterControllerKt;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountControllerKt;
import ru.evtatia.sdk.auth.ui.compose.ResendTimerButtonKt;

// Shared no-argument callback; caseIndex selects which state handler runs on the captured state.
public final class AlertDialogContentInvoker implements N8.a_2 {
    /**
     * Fixed at construction. Values 0 through 28 pick a listed case; any other value, negative or
     * 29 and up, falls through to the default wait-confirm sheet hide.
     */
    public final int caseIndex;
    /**
     * The single value that every case forwards, unchanged and not checked for null here, so each
     * target method gets the same object for the life of this instance.
     */
    public final a0_2 input;

    /**
     * Only stores the two values. A wrong index is not rejected; it just runs a different action.
     */
    public AlertDialogContentInvoker(int caseIndex, a0_2 input) {
        this.caseIndex = caseIndex;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        // Copies both fields into locals before the switch, and each branch returns the target
        // method's result directly.
        int index = this.caseIndex;
        a0_2 mutableState = this.input;
        switch (index) {
            // Cases 0 to 17 come in hide/show pairs for one preview: even indexes hide and odd
            // indexes show. For example, 4 hides and 5 shows the phone-confirm preview dialog, and
            // 12 and 13 mark the phone-success sheet hidden and visible.
            case 0:
                return ChangeEmailPreviewContent.hideDialog(mutableState);
            case 1:
                return ChangeEmailPreviewButtonContent.showDialog(mutableState);
            case 2:
                return ChangePasswordPreviewContent.hideDialog(mutableState);
            case 3:
                return ChangePasswordPreviewButtonContent.showDialog(mutableState);
            case 4:
                return ChangePhoneConfirmPreviewContent.hidePreviewDialog(mutableState);
            case 5:
                return ChangePhoneConfirmButtonContent.showPreviewDialog(mutableState);
            case 6:
                return OpenSocialAccountPreviewContent.hidePreviewDialog(mutableState);
            case 7:
                return OpenSocialAccountButtonContent.showPreviewDialog(mutableState);
            case 8:
                // Written with full package names so these calls bind to the PreviewContent in
                // alertDialogs and the PreviewButtonContent in bottomSheets.
                return ru.evtatia.sdk.auth.passport.presentation.alertDialogs.PreviewContent.hideDialog(mutableState);
            case 9:
                return ru.evtatia.sdk.auth.passport.presentation.bottomSheets.PreviewButtonContent.onShowDialogClick(mutableState);
            case 10:
                return ChangeEmailSuccessPreviewContent.hideSheetFromPreview(mutableState);
            case 11:
                return ChangeEmailSuccessPreviewButtonContent.showSheetFromPreview(mutableState);
            case 12:
                return ChangePhoneSuccessPreviewContent.markHidden(mutableState);
            case 13:
                return ChangePhoneSuccessPreviewButtonContent.markVisible(mutableState);
            case 14:
                return EmailTechnicalSupportPreviewContent.hidePreview(mutableState);
            case 15:
                return EmailTechnicalSupportBottomSheetContent.showPreview(mutableState);
            case 16:
                return SocialAccountBindingPreviewContent.hidePreview(mutableState);
            case 17:
                return SocialAccountBindingBottomSheetContent.showPreview(mutableState);
            // From 18 on, cases clear or dismiss state in controllers rather than toggling
            // previews. Cases 20 and 21 both act on the phone-confirm controller, and 24 to 26 all
            // act on the phone-enter controller.
            case 18:
                return PasswordCreateControllerKt.clearPasswordCreateState(mutableState);
            case 19:
                return PasswordEnterControllerKt.onExpireDialogDismiss(mutableState);
            case 20:
                return PhoneConfirmControllerKt.clearWaitData(mutableState);
            case 21:
                return PhoneConfirmControllerKt.hideExpireDialog(mutableState);
            case 22:
                return BottomSheetContent.hideSheet(mutableState);
            case 23:
                return ShowButtonContent.showSheet(mutableState);
            case 24:
                return PhoneEnterControllerKt.clearEmailTechnicalSupport(mutableState);
            case 25:
                return PhoneEnterControllerKt.clearWaitConfirmation(mutableState);
            case 26:
                return PhoneEnterControllerKt.hideExpireDialog(mutableState);
            case 27:
                return SelectAccountControllerKt.dismissExpireDialog(mutableState);
            // The only case tied to a timer: it passes the state to the resend button's timeout
            // handler.
            case 28:
                return ResendTimerButtonKt.onResendTimeout(mutableState);
            // Catches every unlisted index. It is fully qualified to tell the wait-confirm
            // BottomSheetContent apart from the imported phone-countries class of the same name
            // used in case 22.
            default:
                return ru.evtatia.sdk.auth.waitConfirm.presentation.BottomSheetContent.hideSheet(mutableState);
        }
    }
}
