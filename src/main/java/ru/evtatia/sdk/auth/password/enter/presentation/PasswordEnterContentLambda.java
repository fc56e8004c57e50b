/*
 * Bundles the arguments for one of six composable calls into a single two-argument function
 * object, tagged by kind. Each constructor fixes kind and stores its arguments in first through
 * fifth, flag and changed, in an order that differs per constructor. invoke reads them back with
 * the matching casts. When invoked, p1 is cast to e0.n_2 and p2 is unboxed from Integer, and both
 * are appended after changed to the chosen call, whose result is returned unchanged.
 */
package ru.evtatia.sdk.auth.password.enter.presentation;

import D0.c_2;

import N8.k;
import N8.n_2;

import Z.R1_2;

import androidx.lifecycle.s0_2;

import r0.q_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.guiCompose.views.dialogs.YmInfoDialogKt;
import ru.evtatia.sdk.guiCompose.views.emptystates.EmptyStateLargeViewKt;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipDirection;
import ru.evtatia.sdk.guiCompose.views.tooltip.TooltipsKt;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.model.PaymentParams;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthKt;
import ru.evtatia.sdk.kassa.payments.unbind.ui.UnbindScreenKt;
import ru.evtatia.sdk.march.RuntimeViewModel;

public final class PasswordEnterContentLambda implements n_2 {
    /**
     * Selects the branch in invoke. Only the constructors set it, always to a value from 0 to 5,
     * and it is final, so the default branch is reached only for 5.
     */
    public final int kind;
    /**
     * Untyped slot whose meaning depends on kind: it holds a RuntimeViewModel when kind is 0 but a
     * title String when kind is 1. Every read must cast to the type the matching constructor
     * stored.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * The one boolean argument of every target call, at a position that varies by call: first for
     * YmInfoDialog, second for PaymentAuth, sixth for UnbindScreen.
     */
    public final boolean flag;
    public final Object fifth;
    /**
     * Passed to every target call just before the two invoke arguments, and not otherwise read.
     */
    public final int changed;

    /**
     * Kind 2: arguments for EmptyStateLargeView, stored in the same order the call takes them.
     */
    public PasswordEnterContentLambda(q_2 modifier, c_2 image, String title, String subtitle, boolean flag, n_2 content, int changed) {
        this.kind = 2;
        this.first = modifier;
        this.second = image;
        this.third = title;
        this.fourth = subtitle;
        this.flag = flag;
        this.fifth = content;
        this.changed = changed;
    }

    /**
     * Kind 0: arguments for updateController. resourceMapper goes to fourth and
     * defaultNavigationActions to fifth, while flag keeps its own field.
     */
    public PasswordEnterContentLambda(RuntimeViewModel runtimeViewModel, AuthRoute.PasswordEnter passwordEnter, Config config, boolean flag, ResourceMapper resourceMapper, DefaultNavigationActions defaultNavigationActions, int changed) {
        this.kind = 0;
        this.first = runtimeViewModel;
        this.second = passwordEnter;
        this.third = config;
        this.flag = flag;
        this.fourth = resourceMapper;
        this.fifth = defaultNavigationActions;
        this.changed = changed;
    }

    /**
     * Kind 1: arguments for YmInfoDialog, where flag is passed first and the three strings follow
     * from first, second and third.
     */
    public PasswordEnterContentLambda(boolean flag, String title, String message, String buttonText, N8.a_2 onConfirm, N8.a_2 onDismiss, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.first = title;
        this.second = message;
        this.third = buttonText;
        this.fourth = onConfirm;
        this.fifth = onDismiss;
        this.changed = changed;
    }

    /**
     * Kind 3: arguments for popupTooltipAdapter. onDismiss is stored in third because flag takes
     * the call's third position.
     */
    public PasswordEnterContentLambda(x0.b_2 anchorBounds, TooltipDirection tooltipDirection, boolean flag, N8.a_2 onDismiss, k action, n_2 content, int changed) {
        this.kind = 3;
        this.first = anchorBounds;
        this.second = tooltipDirection;
        this.flag = flag;
        this.third = onDismiss;
        this.fourth = action;
        this.fifth = content;
        this.changed = changed;
    }

    /**
     * Kind 4: arguments for PaymentAuth, with flag passed second and the other four stored in
     * first to fifth.
     */
    public PasswordEnterContentLambda(ErrorFormatter errorFormatter, boolean flag, Amount amount, s0_2 owner, N8.a_2 onComplete, N8.a_2 onCancel, int changed) {
        this.kind = 4;
        this.first = errorFormatter;
        this.flag = flag;
        this.second = amount;
        this.third = owner;
        this.fourth = onComplete;
        this.fifth = onCancel;
        this.changed = changed;
    }

    /**
     * Kind 5: arguments for UnbindScreen, the only kind handled by the default branch.
     */
    public PasswordEnterContentLambda(PaymentParams paymentParams, N8.a_2 onBack, k action, R1_2 state, NoticeService noticeService, boolean flag, int changed) {
        this.kind = 5;
        this.first = paymentParams;
        this.second = onBack;
        this.third = action;
        this.fourth = state;
        this.fifth = noticeService;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * A p2 that is not an Integer throws ClassCastException, and a null p2 throws
     * NullPointerException on unboxing, in either case before any target is called.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                e0.n_2 composer = (e0.n_2) p1;
                int resultantFlags = ((Integer) p2).intValue();
                return PasswordEnterControllerKt.updateController((RuntimeViewModel) this.first, (AuthRoute.PasswordEnter) this.second, (Config) this.third, this.flag, (ResourceMapper) this.fourth, (DefaultNavigationActions) this.fifth, this.changed, composer, resultantFlags);
            case 1:
                e0.n_2 composer2 = (e0.n_2) p1;
                int resultantFlags2 = ((Integer) p2).intValue();
                return YmInfoDialogKt.YmInfoDialog(this.flag, (String) this.first, (String) this.second, (String) this.third, (N8.a_2) this.fourth, (N8.a_2) this.fifth, this.changed, composer2, resultantFlags2);
            case 2:
                e0.n_2 composer3 = (e0.n_2) p1;
                int resultantFlags3 = ((Integer) p2).intValue();
                return EmptyStateLargeViewKt.EmptyStateLargeView((q_2) this.first, (c_2) this.second, (String) this.third, (String) this.fourth, this.flag, (n_2) this.fifth, this.changed, composer3, resultantFlags3);
            case 3:
                e0.n_2 composer4 = (e0.n_2) p1;
                int resultantFlags4 = ((Integer) p2).intValue();
                return TooltipsKt.popupTooltipAdapter((x0.b_2) this.first, (TooltipDirection) this.second, this.flag, (N8.a_2) this.third, (k) this.fourth, (n_2) this.fifth, this.changed, composer4, resultantFlags4);
            case 4:
                e0.n_2 composer5 = (e0.n_2) p1;
                int resultantFlags5 = ((Integer) p2).intValue();
                return PaymentAuthKt.PaymentAuth((ErrorFormatter) this.first, this.flag, (Amount) this.second, (s0_2) this.third, (N8.a_2) this.fourth, (N8.a_2) this.fifth, this.changed, composer5, resultantFlags5);
            default:
                e0.n_2 composer6 = (e0.n_2) p1;
                int resultantFlags6 = ((Integer) p2).intValue();
                return UnbindScreenKt.UnbindScreen((PaymentParams) this.first, (N8.a_2) this.second, (k) this.third, (R1_2) this.fourth, (NoticeService) this.fifth, this.flag, this.changed, composer6, resultantFlags6);
        }
    }
}
