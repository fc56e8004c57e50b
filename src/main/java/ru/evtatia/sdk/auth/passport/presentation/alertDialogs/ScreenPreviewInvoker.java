/*
 * Packs thirty preview renderers into one two-argument callback. Each instance stores a case
 * number and an int. invoke() casts its first argument to e0.n_2 and unboxes its second as an
 * Integer. It then calls the chosen preview function with the stored int, that object and the
 * unboxed int, and returns the function's result unchanged. The targets cover passport dialogs and
 * bottom sheets, password create, enter and finish screens, phone confirm, enter and country
 * pickers, QR auth screens, account selection, and the Esia and SberId screens.
 */
package ru.evtatia.sdk.auth.passport.presentation.alertDialogs;

import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangeEmailSuccessBottomSheetKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.ChangePhoneSuccessBottomSheetKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.SocialAccountBindingBottomSheetKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenPreviewKt;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreenPreviewKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishScreenPreviewKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenPreviewKt;
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheetPreviewKt;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterScreenPreviewKt;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureScreenPreviewKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreenKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreenPreviewKt;
import ru.evtatia.sdk.auth.qrAuth.success.presentation.QrAuthSuccessScreenPreviewKt;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenKt;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenPreviewKt;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaScreenPreviewKt;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdScreenPreviewKt;

// Shared two-argument composable callback; caseIndex selects which preview is rendered.
public final class ScreenPreviewInvoker implements N8.n_2 {
    /**
     * Selects the target function. Values 0 to 28 are listed cases, and any other value renders
     * the SberId preview through the default branch.
     */
    public final int caseIndex;
    /**
     * Passed unchanged as the first argument of every target function; its meaning is set by those
     * functions, not here.
     */
    public final int arg0;

    /**
     * Parameter order is the reverse of the field order: arg0 comes first and caseIndex second. So
     * new ScreenPreviewInvoker(0, 7) builds case 7 with arg0 equal to 0, and swapping the two
     * silently picks another preview.
     */
    public ScreenPreviewInvoker(int arg0, int caseIndex) {
        this.caseIndex = caseIndex;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // Cases 0 to 2 render the three alertDialogs previews, and cases 3 to 6 render the
                // bottomSheets previews imported above.
                return ChangePhoneConfirmDialogKt.invokePreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 1:
                return OpenSocialAccountDialogKt.invokePreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 2:
                return UnbindSocialAccountDialogKt.unbindSocialAccountDialogPreviewContent(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 3:
                return ChangeEmailSuccessBottomSheetKt.previewComposable(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 4:
                return ChangePhoneSuccessBottomSheetKt.invokePreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 5:
                return EmailTechnicalSupportBottomSheetKt.showPreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 6:
                return SocialAccountBindingBottomSheetKt.previewAdapter(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            // Cases 7 to 9 are three distinct functions from the same password-create preview
            // file, as are 11 and 12 for password finish. Each index maps to exactly one function,
            // so renumbering changes what callers render.
            case 7:
                return PasswordCreateScreenPreviewKt.invokeCreatePreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 8:
                return PasswordCreateScreenPreviewKt.invokeCreatePreviewSecond(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 9:
                return PasswordCreateScreenPreviewKt.invokeCreatePreviewDefault(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 10:
                return PasswordEnterScreenPreviewKt.updatePreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 11:
                return PasswordFinishScreenPreviewKt.invokeLoginPreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 12:
                return PasswordFinishScreenPreviewKt.invokeContentPreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 13:
                return PhoneConfirmScreenPreviewKt.invokePreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 14:
                return PhoneCountriesBottomSheetPreviewKt.previewContent(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 15:
                return PhoneEnterScreenPreviewKt.invokeEnterPreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 16:
                return PhoneEnterScreenPreviewKt.invokeEnterPreviewSecond(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 17:
                return QrAuthFailureScreenPreviewKt.invokeFailurePreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            // Calls into the QR info screen file itself rather than its preview file, as case 24
            // does for account selection.
            case 18:
                return QrAuthInfoScreenKt.invokeProgressState(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 19:
                return QrAuthInfoScreenPreviewKt.invokeInfoPreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 20:
                return QrAuthInfoScreenPreviewKt.invokeInfoPreviewSecond(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 21:
                return QrAuthInfoScreenPreviewKt.invokeInfoPreviewThird(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            // Cases 19 to 22 are four separate QR-info preview functions from one file.
            case 22:
                return QrAuthInfoScreenPreviewKt.invokeInfoPreviewFourth(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 23:
                return QrAuthSuccessScreenPreviewKt.invokePreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 24:
                return SelectAccountScreenKt.invokeSelectAccount(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 25:
                return SelectAccountScreenPreviewKt.renderProgressDefaultPreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 26:
                return SelectAccountScreenPreviewKt.renderProgressDefaultPreview2(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 27:
                return SelectAccountScreenPreviewKt.renderContentPreview(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 28:
                return EsiaScreenPreviewKt.previewEsiaScreenAt(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
            // Runs for every index not listed, including out-of-range values, so a bad index
            // renders the SberId preview instead of failing.
            default:
                return SberIdScreenPreviewKt.SberIdScreenPreviewEntry(this.arg0, (e0.n_2) obj, ((Integer) obj2).intValue());
        }
    }
}
