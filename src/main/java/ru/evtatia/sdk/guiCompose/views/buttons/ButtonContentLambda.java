/*
 * Captures the arguments of one of two calls and replays them when invoked with two more
 * arguments, which are appended after the stored values. Each constructor fixes kind and packs its
 * values into the shared Object fields, and invoke casts those fields back to the types that
 * constructor took. Kind 0 replays ButtonWithIconKt.c, and kind 1 replays a function in the unbind
 * ui package with its values in the order the second constructor received them.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import D0.c_2;

import N8.a_2;

import N8.n_2;

import Z.K_2;

import Z.R1_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;

public final class ButtonContentLambda implements n_2 {
    /**
     * Selects the branch in invoke: 0 from the first constructor, 1 from the second; nothing else
     * sets it.
     */
    public final int kind;
    public final String title;
    /**
     * icon, style and decor are typed Object because they hold different types per kind: for kind
     * 0 the c_2 image source, q_2 modifier and K_2 value; for kind 1 the second action, R1_2 scope
     * and notice service.
     */
    public final Object icon;
    public final Object style;
    public final Object decor;
    public final boolean enabled;
    public final boolean loading;
    public final a_2 onClick;
    public final int flags;

    public ButtonContentLambda(String title, c_2 imageSource, q_2 modifier, K_2 icon, boolean enabled, boolean loading, a_2 onClick, int flags) {
        this.kind = 0;
        this.title = title;
        this.icon = imageSource;
        this.style = modifier;
        this.decor = icon;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.flags = flags;
    }

    public ButtonContentLambda(boolean enabled, String title, a_2 onClick, boolean loading, a_2 secondAction, R1_2 scaffoldScope, NoticeService noticeService, int flags) {
        this.kind = 1;
        this.enabled = enabled;
        this.title = title;
        this.onClick = onClick;
        this.loading = loading;
        this.icon = secondAction;
        this.style = scaffoldScope;
        this.decor = noticeService;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changed;
        int changedInstance;
        int flags;
        // Only 0 is matched explicitly; kind 1 reaches the default branch, so the casts there rely
        // on the second constructor having filled the shared fields.
        switch (this.kind) {
            case 0:
                e0.n_2 composer = (e0.n_2) composerArg;
                // The second argument must be a non-null Integer: another type throws
                // ClassCastException, and null throws NullPointerException when unboxed.
                changedInstance = ((Integer) changedArg).intValue();
                String title = this.title;
                c_2 icon2 = (c_2) this.icon;
                q_2 modifier = (q_2) this.style;
                K_2 icon = (K_2) this.decor;
                a_2 onClick = this.onClick;
                flags = this.flags;
                return ButtonWithIconKt.c(title, icon2, modifier, icon, this.enabled, this.loading, onClick, flags, composer, changedInstance);
            default:
                e0.n_2 composer2 = (e0.n_2) composerArg;
                changed = ((Integer) changedArg).intValue();

                return ru.evtatia.sdk.kassa.payments.unbind.ui.d_2.a(
                        this.enabled,
                        this.title,
                        this.onClick,
                        this.loading,
                        (a_2) this.icon,
                        (R1_2) this.style,
                        (NoticeService) this.decor,
                        this.flags,
                        composer2,
                        changed
                );
        }
    }
}
