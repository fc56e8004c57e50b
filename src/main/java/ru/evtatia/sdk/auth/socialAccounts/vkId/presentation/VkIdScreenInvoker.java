/*
 * Re-enters one of twenty screen, preview or shape functions with a stored int and the two
 * arguments passed to invoke, cast to e0.n_2 and Integer. Each call site picks the target by the
 * kind value it passes, and the int argument travels unchanged to whichever function is chosen.
 * The targets span VK ID, auth previews, theme shapes, form inputs, tooltips, payment screens and
 * two-factor screens.
 */
package ru.evtatia.sdk.auth.socialAccounts.vkId.presentation;

import N8.n_2;

import ru.evtatia.sdk.auth.ui.compose.ItemImageRoundIconServicesViewKt;
import ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmationBottomSheetPreviewKt;
import ru.evtatia.sdk.guiCompose.theme.ShapesKt;
import ru.evtatia.sdk.guiCompose.views.form.ConfirmCodeInputViewKt;
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipArrowShapeKt;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.SbpConfirmationKt;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreenKt;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthKt;
import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreenKt;
import ru.evtatia.sdk.kassa.payments.ui.compose.LoadingStateScreenKt;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;
import ru.evtatia.sdk.two_fa.utils.DefaultStateKt;

// kind selects which composable is re-invoked with the stored int argument
public final class VkIdScreenInvoker implements n_2 {
    /**
     * Chosen by the caller at construction and never changed, so one instance always re-enters the
     * same function.
     */
    public final int kind;
    /**
     * Forwarded as the first parameter of every target function; this class never reads or changes
     * it otherwise.
     */
    public final int argument;

    /**
     * Parameter order is swapped against the field order: n is stored as argument and n2 as kind.
     */
    public VkIdScreenInvoker(int n, int n2) {
        this.kind = n2;
        this.argument = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Every branch passes the same three values in the same order, so adding a target only
        // needs a new case with a function of the shape (int, e0.n_2, Integer). A second argument
        // that is not an Integer makes the cast throw ClassCastException before the target runs.
        switch (this.kind) {
            case 0: {
                return VkIdScreenKt.vkIdScreenContent(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 1: {
                return VkIdScreenPreviewKt.vkIdScreenPreview(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 2: {
                return ItemImageRoundIconServicesViewKt.itemImageRoundIconServicesPreview(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 3: {
                return WaitConfirmationBottomSheetPreviewKt.waitConfirmationBottomSheetPreview(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 4: {
                return ShapesKt.shapesPreview(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 5: {
                return ConfirmCodeInputViewKt.confirmCodeInputContent(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 6: {
                return TooltipArrowShapeKt.tooltipArrowShape(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 7: {
                return TooltipArrowShapeKt.tooltipArrowShapeAlt(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 8: {
                return SbpConfirmationKt.sbpConfirmationContent(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 9: {
                return BankListScreenKt.bankListScreenContent(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 10: {
                return BankListScreenKt.bankListScreenPreview(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 11: {
                return PaymentAuthKt.paymentAuthContent(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 12: {
                return ErrorStateScreenKt.errorStatePreview(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 13: {
                return ErrorStateScreenKt.errorStateContent(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 14: {
                return LoadingStateScreenKt.loadingStatePreview(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 15: {
                return LoadingStateScreenKt.loadingStateContent(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 16: {
                return EmailConfirmScreenKt.emailConfirmScreenContent(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 17: {
                return PhoneCallScreenKt.phoneCallScreenContent(this.argument, (e0.n_2)object, (Integer)object2);
            }
            case 18: {
                return PhoneCallScreenKt.phoneCallScreenPreview(this.argument, (e0.n_2)object, (Integer)object2);
            }
        }
        // Taken for any kind outside 0 to 18, so for example kind 19 or -1 renders the two-factor
        // default state rather than failing.
        return DefaultStateKt.defaultStateContent(this.argument, (e0.n_2)object, (Integer)object2);
    }
}
