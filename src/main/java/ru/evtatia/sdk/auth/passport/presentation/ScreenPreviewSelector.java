/*
 * Maps an integer code to one of thirty no-argument calls that produce states or placeholder
 * actions for the passport profile, alert dialog and password creation screens, and returns the
 * result as an Object. The code is fixed at construction, so each invoke() repeats the same call.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangeEmailPreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePasswordPreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.ChangePhoneConfirmPreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.OpenSocialAccountPreviewContent;
import ru.evtatia.sdk.auth.passport.presentation.alertDialogs.PreviewContent;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateControllerKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenPreviewActions;

import N8.a_2;

public final class ScreenPreviewSelector implements a_2 {
    // Selects which no-argument function invoke() calls
    public final int kind;

    /**
     * Any int is accepted without a range check, so an unknown code quietly lands in the default
     * branch.
     */
    public ScreenPreviewSelector(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Codes 0 and 1 build confirmation states from the profile controller.
                return PassportProfileControllerKt.createPasswordConfirmState();
            case 1:
                return PassportProfileControllerKt.createPhoneConfirmState();
            case 2:
                // Codes 2 to 19 return actions from the profile screen preview, one per code in
                // this order.
                return PassportProfileScreenPreviewKt.previewBackAction();
            case 3:
                return PassportProfileScreenPreviewKt.previewAvatarAction();
            case 4:
                return PassportProfileScreenPreviewKt.previewNameAction();
            case 5:
                return PassportProfileScreenPreviewKt.previewEmailAction();
            case 6:
                return PassportProfileScreenPreviewKt.previewPhoneAction();
            case 7:
                return PassportProfileScreenPreviewKt.previewPasswordAction();
            case 8:
                return PassportProfileScreenPreviewKt.previewSocialAccountAction();
            case 9:
                return PassportProfileScreenPreviewKt.previewBindAction();
            case 10:
                return PassportProfileScreenPreviewKt.previewUnbindAction();
            case 11:
                return PassportProfileScreenPreviewKt.previewLogoutAction();
            case 12:
                return PassportProfileScreenPreviewKt.previewRetryAction();
            case 13:
                return PassportProfileScreenPreviewKt.previewDismissAction();
            case 14:
                return PassportProfileScreenPreviewKt.previewConfirmAction();
            case 15:
                return PassportProfileScreenPreviewKt.previewCancelAction();
            case 16:
                return PassportProfileScreenPreviewKt.previewOpenAction();
            case 17:
                return PassportProfileScreenPreviewKt.previewCloseAction();
            case 18:
                return PassportProfileScreenPreviewKt.previewRefreshAction();
            case 19:
                return PassportProfileScreenPreviewKt.previewSupportAction();
            case 20:
                // Codes 20 to 24 come from the alert dialog preview contents; code 24 is the
                // PreviewContent empty action.
                return ChangeEmailPreviewContent.doNothing();
            case 21:
                return ChangePasswordPreviewContent.doNothing();
            case 22:
                return ChangePhoneConfirmPreviewContent.doNothing();
            case 23:
                return OpenSocialAccountPreviewContent.doNothing();
            case 24:
                return PreviewContent.emptyAction();
            case 25:
                // Codes 25 to 27 create the dialog and field states for password creation, and
                // code 28 is the only one that reaches onBack.
                return PasswordCreateControllerKt.createExpireDialogState();
            case 26:
                return PasswordCreateScreenKt.createPasswordFieldState();
            case 27:
                return PasswordCreateScreenKt.createConfirmFieldState();
            case 28:
                return PasswordCreateScreenPreviewActions.onBack();
            // Code 29 and every other value outside 0 to 28, including negatives, give onNext. For
            // example, new ScreenPreviewSelector(29) and new ScreenPreviewSelector(-1) both return
            // PasswordCreateScreenPreviewActions.onNext().
            default:
                return PasswordCreateScreenPreviewActions.onNext();
        }
    }
}
