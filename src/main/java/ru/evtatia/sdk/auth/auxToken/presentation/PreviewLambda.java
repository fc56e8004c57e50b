/*
 * Turns one class into thirty different fixed no-argument callbacks. The constructor stores a
 * selector, and each call to invoke branches on it to one static helper and returns whatever that
 * helper returns. The instance holds no other state and the field is final, so a given instance
 * always routes to the same helper no matter how often it is invoked.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpScreenPreviewKt;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmControllerKt;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreenPreviewKt$ExtraPreviewActions;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreenPreviewKt$PreviewActions;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterControllerKt;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenPreviewKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureScreenPreviewKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.SupportBottomSheetKt$PreviewContent;

/**
 * Implements N8.a_2, so an instance can be passed wherever that interface is expected, with the
 * helper it runs fixed per instance.
 */
public final class PreviewLambda implements N8.a_2 {
    // Selects which preview callback this lambda invokes.
    public final int index;

    /**
     * The value is not range-checked here. Values 0 to 28 pick a specific helper, and every other
     * value, including negatives and anything above 29, falls through to the default branch.
     */
    public PreviewLambda(int i10) {
        index = i10;
    }

    @Override
    public final Object invoke() {
        // Cases 0–6 go to the aux-token screen helpers, 7–8 to confirmation help, 9–21 to email
        // confirmation, 22–24 to email entry and 25–29 to the finishing-failure and support sheet
        // helpers.
        switch (index) {
            case 0:
                return AuxTokenIssueScreenPreviewKt.onBackPreview();
            case 1:
                return AuxTokenIssueScreenPreviewKt.onClosePreview();
            case 2:
                return AuxTokenIssueScreenPreviewKt.onIssuePreview();
            case 3:
                return AuxTokenIssueScreenPreviewKt.onRetryPreview();
            case 4:
                return AuxTokenIssueScreenPreviewKt.onConfirmPreview();
            case 5:
                return AuxTokenIssueScreenPreviewKt.onCancelPreview();
            case 6:
                return AuxTokenIssueScreenPreviewKt.onHelpPreview();
            case 7:
                return ConfirmationHelpScreenPreviewKt.noOpDismiss();
            case 8:
                return ConfirmationHelpScreenPreviewKt.noOpAction();
            case 9:
                // Indices 9 and 22 call into controller holders rather than preview holders, but
                // their results are returned unchanged like every other branch.
                return EmailConfirmControllerKt.createExpireDialogState();
            case 10:
                return EmailConfirmScreenPreviewKt$PreviewActions.onBack();
            case 11:
                return EmailConfirmScreenPreviewKt$PreviewActions.onResend();
            case 12:
                return EmailConfirmScreenPreviewKt$PreviewActions.onHelp();
            case 13:
                return EmailConfirmScreenPreviewKt$PreviewActions.onConfirm();
            case 14:
                return EmailConfirmScreenPreviewKt$PreviewActions.onClose();
            case 15:
                return EmailConfirmScreenPreviewKt$PreviewActions.onRetry();
            case 16:
                // Indices 16–21 mirror 10–15 in the same order but read from the
                // ExtraPreviewActions holder, so confusing the two ranges hands a preview the
                // other holder's callbacks.
                return EmailConfirmScreenPreviewKt$ExtraPreviewActions.onBack();
            case 17:
                return EmailConfirmScreenPreviewKt$ExtraPreviewActions.onResend();
            case 18:
                return EmailConfirmScreenPreviewKt$ExtraPreviewActions.onHelp();
            case 19:
                return EmailConfirmScreenPreviewKt$ExtraPreviewActions.onConfirm();
            case 20:
                return EmailConfirmScreenPreviewKt$ExtraPreviewActions.onClose();
            case 21:
                return EmailConfirmScreenPreviewKt$ExtraPreviewActions.onRetry();
            case 22:
                return EmailEnterControllerKt.newExpireDialogState();
            case 23:
                return EmailEnterScreenPreviewKt.onClick();
            case 24:
                return EmailEnterScreenPreviewKt.onAction();
            case 25:
                return AuthFinishingFailureScreenPreviewKt.doNothingOnAction();
            case 26:
                return AuthFinishingFailureScreenPreviewKt.doNothingOnBack();
            case 27:
                return AuthFinishingFailureScreenPreviewKt.doNothingOnSupport();
            case 28:
                return SupportBottomSheetKt$PreviewContent.doNothing();
            // Both 29 and every out-of-range index land here, so a wrong index silently yields
            // this helper instead of failing.
            default:
                return SupportBottomSheetKt$PreviewContent.noOp();
        }
    }
}
