/*
 * Forwards a text value, together with a bound k callback and a0_2 state, to one of nine
 * input-change handlers picked by kind. The handlers cover email, login, nickname, password,
 * bank-list and two-factor email fields. The two-argument constructor fixes kind to 1.
 */
package ru.evtatia.sdk.auth.email.confirm.presentation;

import N8.k;

import e0.a0_2;

import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterScreenKt$FormContent;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreenKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreenKt$PasswordCreateContent;
import ru.evtatia.sdk.auth.password.enter.presentation.PasswordEnterScreenKt$PasswordEnterContent;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreenKt;

public final class TextInputHandler implements k {
    public final int kind;
    public final a0_2 state;
    public final k callback;

    public TextInputHandler(k callback, a0_2 state) {
        this.kind = 1;
        this.state = state;
        this.callback = callback;
    }

    public TextInputHandler(k callback, a0_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        k callback = this.callback;
        a0_2 state = this.state;
        // Every branch casts obj to String. A null value passes the cast and reaches the handler,
        // while any non-String value throws ClassCastException.
        switch (this.kind) {
            case 0:
                String text = (String) obj;
                return EmailConfirmScreenKt.handleInputChanged(callback, state, text);
            case 1:
                String text2 = (String) obj;
                // Only this branch passes state before callback, matching the parameter order of
                // setEmailAndNotify.
                return EmailEnterScreenKt$FormContent.setEmailAndNotify(state, callback, text2);
            case 2:
                String text3 = (String) obj;
                return LoginEnterScreenKt.handleLoginChanged(callback, state, text3);
            case 3:
                String text4 = (String) obj;
                return NicknameScreenKt.handleNicknameChanged(callback, state, text4);
            case 4:
                String text5 = (String) obj;
                return PasswordCreateScreenKt$PasswordCreateContent.setFirstPasswordAndNotify(callback, state, text5);
            case 5:
                String text6 = (String) obj;
                return PasswordCreateScreenKt$PasswordCreateContent.setSecondPasswordAndNotify(callback, state, text6);
            case 6:
                String text7 = (String) obj;
                return PasswordEnterScreenKt$PasswordEnterContent.setPasswordAndNotify(callback, state, text7);
            case 7:
                String text8 = (String) obj;
                return BankListScreenKt.setTextAndNotify(callback, state, text8);
            // Takes kind 8 and any other unlisted value. It sends the text to the two-factor email
            // confirmation screen, not to the EmailConfirmScreenKt in this package that kind 0
            // uses.
            default:
                String text9 = (String) obj;
                return ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt.setInputAndNotify(callback, state, text9);
        }
    }
}
