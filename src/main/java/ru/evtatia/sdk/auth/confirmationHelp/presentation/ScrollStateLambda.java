/*
 * Wraps a scroll-state object in a no-argument callback that returns a Boolean. The id picks one
 * of four screen checks or one of two inline comparisons on the same state.
 */
package ru.evtatia.sdk.auth.confirmationHelp.presentation;

import N8.a_2;

import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;

import z.E0_2;

// Лямбда-проверки состояния прокрутки; нужная проверка выбирается по id
public final class ScrollStateLambda implements a_2 {
    public final int id;
    public final E0_2 scrollState;

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // The same-named method in the two_fa package is reached only through branch 2,
                // where it is called by its fully qualified name.
                return ConfirmationHelpScreenKt.hasNotices(this.scrollState);
            case 1:
                return PhoneConfirmScreenKt.hasScrollableContent(this.scrollState);
            case 2:
                return ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreenKt.hasNotices(this.scrollState);
            case 3:
                return SmsConfirmScreenKt.hasScrollableContent(this.scrollState);
            case 4:
                E0_2 scrollState = this.scrollState;
                // Compares the h() values of fields a and d. For example, 3 and 10 give true,
                // while equal values give false.
                return Boolean.valueOf(scrollState.a.h() < scrollState.d.h());
            default:
                // Covers every id other than 0 to 4. It is true only when a.h() is positive, so a
                // value of 0 gives false.
                return Boolean.valueOf(this.scrollState.a.h() > 0);
        }
    }

    public ScrollStateLambda(E0_2 scrollState, int id) {
        this.id = id;
        this.scrollState = scrollState;
    }
}
