/*
 * Dispatches a two-argument callback, taking a composer object and an Integer, to a screen or
 * controller function chosen by selector. The constructors store up to five captured objects plus
 * a changed value. Some of them fix selector themselves and the rest take it from the caller; each
 * places its parameters into first through fifth in the order a particular case reads them back.
 * invoke casts those fields to the types its case expects, so a selector paired with the wrong
 * layout fails with ClassCastException only when invoke runs. Cases 0 and 1 return E_2.a after
 * their call, and the other cases return whatever their target function returns.
 */
package app.ui.compose;

import A.c_2;
import A.l;

import F.w_2;

import N8.n_2;
import N8.o_2;

import Z.R1_2;

import android.os.Parcelable;

import androidx.lifecycle.s0_2;

import java.util.List;

import b0.h0_2;

import r0.q_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsControllerKt;
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsScreenKt;
import ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsUiState;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueControllerKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureControllerKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureScreenKt;
import ru.evtatia.sdk.auth.finishing.failure.presentation.AuthFinishingFailureUiState;
import ru.evtatia.sdk.auth.finishing.failure.presentation.bottomSheet.SupportBottomSheetKt;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreenKt;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingUiState;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreenKt;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterUiState;
import ru.evtatia.sdk.auth.oauth.notFound.presentation.OauthNotFoundControllerKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoScreenKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoUiState;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions;
import ru.evtatia.sdk.auth.select.presentation.SelectAccountControllerKt;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.guiCompose.views.notice.NoticeService;
import ru.evtatia.sdk.kassa.payments.confirmation.sbp.p_2;
import ru.evtatia.sdk.kassa.payments.model.LinkedCard;
import ru.evtatia.sdk.kassa.payments.model.N_2;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;
import ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.EntryPointControllerKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallScreenKt;
import ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallUiState;

import y8.E_2;

/**
 * Two-argument composable lambda; {@code selector} picks which screen is rendered
 * with the captured arguments.
 */
public final class ScreenLambda2 implements n_2 {
    /**
     * Values 0 through 17 have their own cases; any other value, negative ones included, falls to
     * the default case, which calls PhoneCallScreenKt.b.
     */
    public final int selector;
    /**
     * first through fifth are untyped holders whose meaning depends on selector; fifth, for
     * example, is cast to N8.a_2 in most cases, to DefaultNavigationActions in cases 2, 5, 10 and
     * 12, and to ResourceMapper in case 4.
     */
    public final Object fifth;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Passed unchanged to the target in cases 2 onward, while cases 0 and 1 first run it through
     * e0.b_2.A combined with 1.
     */
    public final int changed;

    /**
     * Selector 15: each parameter lands in the field case 15 casts it from, with the N8.a_2 in
     * fifth and the N8.k in first.
     */
    public ScreenLambda2(N8.a_2 fifth, N8.k first, ru.evtatia.sdk.kassa.payments.unbind.ui.h_2 second, R1_2 third, NoticeService fourth, int changed) {
        this.selector = 15;
        this.fifth = fifth;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Selector 13: the n_2 goes to second, and case 13 passes it as the first argument of its
     * b_2.a call.
     */
    public ScreenLambda2(n_2 second, N8.a_2 fifth, String first, ru.evtatia.sdk.kassa.payments.errorFormatter.b_2 third, p_2 fourth, int changed) {
        this.selector = 13;
        this.second = second;
        this.fifth = fifth;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Caller supplies selector; the N8.a_2 given in third position is stored in fifth, while the
     * two y8.e_2 values go to third and fourth.
     */
    public ScreenLambda2(Object first, Object second, N8.a_2 fifth, y8.e_2 third, y8.e_2 fourth, int changed, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Caller supplies selector; the Parcelable is kept in third and the two N8.a_2 values in fifth
     * and fourth, in parameter order.
     */
    public ScreenLambda2(Object first, Object second, Parcelable parcelable, N8.a_2 fifth, N8.a_2 fourth, int changed, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = parcelable;
        this.fifth = fifth;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Stores each argument in the field of the same position, with a caller-chosen selector.
     */
    public ScreenLambda2(Object first, Object second, Object third, Object fourth, Object fifth, int changed, int selector) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Selector 16: the f_2 goes to first and the N8.k to second, whereas the selector 15
     * constructor keeps its N8.k in first.
     */
    public ScreenLambda2(ru.evtatia.sdk.kassa.payments.unbind.ui.f_2 first, N8.a_2 fifth, N8.k second, R1_2 third, NoticeService fourth, int changed) {
        this.selector = 16;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Puts the model in second and the first String in first, the layout cases 4 and 5 read back
     * when they cast second to RuntimeViewModel and first to String.
     */
    public ScreenLambda2(RuntimeViewModel model, String first, Object third, String fourth, Object fifth, int changed, int selector) {
        this.selector = selector;
        this.second = model;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    ((Integer) changedArg).getClass();
                    // Here 1 is OR-ed in before A is applied, while case 1 applies A first and ORs
                    // afterwards; with changed = 6 this case passes A(7) and case 1 passes A(6) |
                    // 1.
                    int updatedChanged = e0.b_2.A(this.changed | 1);
                    q_2 modifier = (q_2) this.third;
                    N8.a_2 onClick = (N8.a_2) this.fifth;
                    // Unlike the later cases, composer and the adjusted value come last and no
                    // runtime Integer is forwarded.
                    l.c((String) this.first, (c_2) second, modifier, (o_2) this.fourth, onClick, composer, updatedChanged);
                    return E_2.a;
                }
            case 1:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    ((Integer) changedArg).intValue();
                    int updatedChanged = e0.b_2.A(this.changed) | 1;
                    ((m0.c_2) this.first).e(second, this.third, this.fourth, this.fifth, composer, updatedChanged);
                    return E_2.a;
                }
            case 2:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    // In this and every later case, unboxing throws NullPointerException when
                    // changedArg is null and ClassCastException when it is not an Integer.
                    int intValue = (Integer) changedArg;
                    // From here on each target takes the five fields, then the stored changed
                    // value, then composer, then the runtime Integer, and its result is returned
                    // directly.
                    return AcceptTermsControllerKt.c((RuntimeViewModel) this.first, (AuthRoute.AcceptTerms) second,
                            (Config) this.third, (ResourceMapper) this.fourth, (DefaultNavigationActions) this.fifth,
                            this.changed, composer, intValue);
                }
            case 3:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    return AcceptTermsScreenKt.a((AcceptTermsUiState.Content) this.first, (ja.E_2) second,
                            (Config) this.third, (N8.a_2) this.fifth, (N8.a_2) this.fourth, this.changed, composer,
                            intValue);
                }
            case 4:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Reads the model from second and a String from first, so it pairs with the
                    // RuntimeViewModel constructor or with the positional one given values in that
                    // order.
                    return AuxTokenIssueControllerKt.d((RuntimeViewModel) second, (String) this.first,
                            (List) this.third, (String) this.fourth, (ResourceMapper) this.fifth, this.changed,
                            composer, intValue);
                }
            case 5:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    return AuthFinishingFailureControllerKt.a((RuntimeViewModel) second, (String) this.first,
                            (String) this.third, (String) this.fourth, (DefaultNavigationActions) this.fifth,
                            this.changed, composer, intValue);
                }
            case 6:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // fifth is passed before third and fourth, so the three N8.a_2 callbacks reach
                    // b in the order fifth, third, fourth.
                    return AuthFinishingFailureScreenKt.b((AuthFinishingFailureUiState) this.first, (ja.E_2) second,
                            (N8.a_2) this.fifth, (N8.a_2) this.third, (N8.a_2) this.fourth, this.changed, composer,
                            intValue);
                }
            case 7:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // The only case whose second is cast to h0_2; its other three callback fields
                    // are all N8.a_2.
                    return SupportBottomSheetKt.b((String) this.first, (h0_2) second, (N8.a_2) this.fifth,
                            (N8.a_2) this.third, (N8.a_2) this.fourth, this.changed, composer, intValue);
                }
            case 8:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    return AuthLoadingScreenKt.c((AuthLoadingUiState) this.first, (ja.E_2) second,
                            (N8.a_2) this.fifth, (N8.a_2) this.third, (N8.a_2) this.fourth, this.changed, composer,
                            intValue);
                }
            case 9:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Case 9 casts third, and the default case casts fourth, to N8.k rather than
                    // N8.a_2, so their layouts cannot be swapped with those of cases 6 and 8.
                    return LoginEnterScreenKt.b((LoginEnterUiState) this.first, (ja.E_2) second, (N8.a_2) this.fifth,
                            (N8.k) this.third, (N8.a_2) this.fourth, this.changed, composer, intValue);
                }
            case 10:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Cases 2, 10 and 12 share one layout: RuntimeViewModel in first, a route in
                    // second, a config in third, ResourceMapper in fourth and
                    // DefaultNavigationActions in fifth; only the route and config types differ.
                    return OauthNotFoundControllerKt.d((RuntimeViewModel) this.first, (AuthRoute.OauthNotFound) second,
                            (RemoteConfig) this.third, (ResourceMapper) this.fourth,
                            (DefaultNavigationActions) this.fifth, this.changed, composer, intValue);
                }
            case 11:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // The locals only rename fourth and changed, and the call has the same shape
                    // as the other cases.
                    N8.a_2 callback = (N8.a_2) this.fourth;
                    int changedFlags = this.changed;
                    return QrAuthInfoScreenKt.e((w_2) this.first, (QrAuthInfoUiState.Content) second,
                            (QrAuthConfig) this.third, (N8.a_2) this.fifth, callback, changedFlags, composer, intValue);
                }
            case 12:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    return SelectAccountControllerKt.b((RuntimeViewModel) this.first, (AuthRoute.SelectAccount) second,
                            (Config) this.third, (ResourceMapper) this.fourth, (DefaultNavigationActions) this.fifth,
                            this.changed, composer, intValue);
                }
            case 13:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Reads the layout of the selector 13 constructor and passes second first to
                    // b_2.a.
                    return ru.evtatia.sdk.kassa.payments.confirmation.sbp.ui.b_2.a((n_2) second, (N8.a_2) this.fifth,
                            (String) this.first, (ru.evtatia.sdk.kassa.payments.errorFormatter.b_2) this.third,
                            (p_2) this.fourth, this.changed, composer, intValue);
                }
            case 14:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Case 14 has no constructor that fixes its selector, so its LinkedCard, N_2
                    // and s0_2 arrive through a constructor that takes selector as a parameter.
                    return ru.evtatia.sdk.kassa.payments.unbind.impl.d_2.a((LinkedCard) this.first, (N_2) second,
                            (s0_2) this.third, (N8.k) this.fourth, (N8.a_2) this.fifth, this.changed, composer,
                            intValue);
                }
            case 15:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Cases 15 and 16 call d_2.a overloads that differ in their leading parameter,
                    // an N8.a_2 here and an f_2 in case 16.
                    return ru.evtatia.sdk.kassa.payments.unbind.ui.d_2.a((N8.a_2) this.fifth, (N8.k) this.first,
                            (ru.evtatia.sdk.kassa.payments.unbind.ui.h_2) second, (R1_2) this.third,
                            (NoticeService) this.fourth, this.changed, composer, intValue);
                }
            case 16:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    return ru.evtatia.sdk.kassa.payments.unbind.ui.d_2.a(
                            (ru.evtatia.sdk.kassa.payments.unbind.ui.f_2) this.first, (N8.a_2) this.fifth,
                            (N8.k) second, (R1_2) this.third, (NoticeService) this.fourth, this.changed, composer,
                            intValue);
                }
            case 17:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Casts first and third to the Config and ResourceMapper of the two_fa
                    // package, not the auth types used in cases 2 to 12.
                    return EntryPointControllerKt.e((ru.evtatia.sdk.two_fa.Config) this.first,
                            (EntryPointInteractor) second, (ru.evtatia.sdk.two_fa.utils.ResourceMapper) this.third,
                            (N8.k) this.fourth, (N8.a_2) this.fifth, this.changed, composer, intValue);
                }
            default:
                {
                    e0.n_2 composer = (e0.n_2) composerArg;
                    int intValue = (Integer) changedArg;
                    // Reached by 18 and by any other value outside 0 to 17; a layout built for
                    // another case throws ClassCastException at the first cast it does not match.
                    return PhoneCallScreenKt.b((PhoneCallUiState) this.first, (ja.E_2) second, (N8.a_2) this.fifth,
                            (N8.a_2) this.third, (N8.k) this.fourth, this.changed, composer, intValue);
                }
        }
    }
}
