/*
 * Zero-argument callback holding a RuntimeViewModel and a string; invoke passes both to one of two
 * actions picked by selector.
 */
package ru.evtatia.sdk.auth.nickname.presentation;

import N8.a_2;

import ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.SbpConfirmationActions;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class NicknameActionLambda implements a_2 {
    /**
     * 0 submits the nickname; every other value, including negatives, dispatches to
     * SbpConfirmationActions instead.
     */
    public final int selector;
    public final RuntimeViewModel model;

    public final String text;

    public NicknameActionLambda(RuntimeViewModel model, String text, int selector) {
        this.selector = selector;
        this.model = model;
        this.text = text;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return NicknameControllerKt.submitNickname(this.model, this.text);
            default:
                return SbpConfirmationActions.dispatch(this.model, this.text);
        }
    }
}
