/*
 * Stores one string together with an int and an id. On each call it forwards them, plus the
 * composer and the int from invoke, to one of fifteen text-rendering functions. The id is the only
 * thing that picks the target, and the arguments have the same shape in every branch.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import N8.n_2;

import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt;
import ru.evtatia.sdk.guiCompose.views.buttons.OutlinedProgressButtonKt;
import ru.evtatia.sdk.guiCompose.views.buttons.ProgressButtonKt;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthViews;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;

// Лямбда перезапуска composable-функций с одной строкой; нужная функция выбирается по id
public final class TextContentLambda implements n_2 {
    public final int id;
    public final String text;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Branches 0 and 1 call titleText and descriptionText in this package. Branches 8 and 9
        // call the methods of the same names in the two_fa confirmationHelp package, so swapping
        // the ids changes which screen renders.
        switch (this.id) {
            case 0:
                // Casting obj2 to Integer and unboxing it throws NullPointerException if the
                // caller passes null.
                return ConfirmationHelpScreenKt.titleText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 1:
                return ConfirmationHelpScreenKt.descriptionText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 2:
                return PhoneConfirmScreenKt.showTitleText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 3:
                return PhoneConfirmScreenKt.showDescriptionText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 4:
                return PhoneConfirmScreenKt.showCodeErrorText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 5:
                return OutlinedProgressButtonKt.outlinedProgressButtonText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 6:
                return ProgressButtonKt.progressButtonText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 7:
                return PaymentAuthViews.authText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 8:
                return ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt.titleText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 9:
                return ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt.descriptionText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 10:
                return EmailConfirmScreenKt.emailTitleText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 11:
                return PhoneCallScreenKt.phoneCallText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 12:
                return SmsConfirmScreenKt.smsTitleText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            case 13:
                return SmsConfirmScreenKt.smsDescriptionText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
            // Reached for id 14 and for every id above 14 or below 0.
            default:
                return SmsConfirmScreenKt.smsErrorText(this.text, this.changed, (e0.n_2) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Takes the id last. The stored text is never checked for null here, so whatever is passed
     * goes straight to the target function.
     */
    public TextContentLambda(String text, int changed, int id) {
        this.id = id;
        this.text = text;
        this.changed = changed;
    }
}
