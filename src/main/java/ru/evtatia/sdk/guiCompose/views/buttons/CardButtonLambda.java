/*
 * Replays one of two calls later. Kind 0 forwards a label, modifier, enabled flag, long, action
 * and two ints to ButtonsKt.i. Kind 1 forwards a long, two strings, an image source, a flag and
 * two ints to CardDetailsViewKt.c. The constructor used fixes kind, and invoke casts the shared
 * Object fields icon and action back to match it.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.cards.CardDetailsViewKt;

import D0.c_2;

import N8.a_2;

import N8.n_2;

public final class CardButtonLambda implements n_2 {
    public final int kind;
    public final long delay;
    public final String label;
    /**
     * For kind 0 this holds the q_2 modifier; for kind 1 it holds the second label string.
     */
    public final Object icon;
    /**
     * For kind 0 this holds the a_2 click action; for kind 1 it holds the c_2 image source.
     */
    public final Object action;
    public final boolean enabled;
    public final int padding;
    public final int flags;

    /**
     * The long comes before the label here, which is also the order CardDetailsViewKt.c receives
     * them in invoke.
     */
    public CardButtonLambda(long delay, String label, String secondLabel, c_2 imageSource, boolean enabled, int padding, int flags) {
        this.kind = 1;
        this.delay = delay;
        this.label = label;
        this.icon = secondLabel;
        this.action = imageSource;
        this.enabled = enabled;
        this.padding = padding;
        this.flags = flags;
    }

    public CardButtonLambda(String label, q_2 modifier, boolean enabled, long delay, a_2 onClick, int padding, int flags) {
        this.kind = 0;
        this.label = label;
        this.icon = modifier;
        this.enabled = enabled;
        this.delay = delay;
        this.action = onClick;
        this.padding = padding;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int padding;
        int flags;
        int changedInstance;
        e0.n_2 composer;
        // Any kind other than 0 takes the default branch; the only other value ever set is 1, by
        // the first constructor.
        switch (this.kind) {
            case 0:
                String label = this.label;
                composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();
                a_2 onClick = (a_2) this.action;
                padding = this.padding;
                flags = this.flags;
                return ButtonsKt.i(label, (q_2) this.icon, this.enabled, this.delay, onClick, padding, flags, composer, (changedInstance)|0);
            default:
                composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();
                padding = this.padding;
                flags = this.flags;
                return CardDetailsViewKt.c(this.delay, this.label, (String) this.icon, (c_2) this.action, this.enabled, padding, flags, composer, (changedInstance)|0);
        }

    }
}
