/*
 * Adapts many composable functions to the two-argument function shape a Composer calls back with.
 * Each instance keeps up to four objects in the slots first to fourth, plus a changedFlags int and
 * a kind set by its constructor. invoke switches on kind, casts the slots to one target's
 * parameter types and calls that target with the Composer and flags. Cases 0 to 2 discard the
 * callee's result and return Unit; the remaining cases return what the callee returns. If the
 * slots hold the wrong types for their kind, a ClassCastException is thrown inside invoke, not at
 * construction.
 */
package app.ui.screen;

import Z.j1;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueScreenKt;
import ru.evtatia.sdk.auth.auxToken.presentation.AuxTokenIssueUiState;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpScreenKt;
import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpUiState;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmScreenKt;
import ru.evtatia.sdk.auth.email.confirm.presentation.EmailConfirmUiState;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterScreenKt;
import ru.evtatia.sdk.auth.login.presentation.LoginEnterUiState;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameUiState;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureScreenKt;
import ru.evtatia.sdk.auth.oauth.failure.presentation.OauthFailureUiState;
import ru.evtatia.sdk.auth.passport.presentation.PassportProfileScreenKt;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetData;
import ru.evtatia.sdk.auth.passport.presentation.bottomSheets.EmailTechnicalSupportBottomSheetKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishControllerKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishScreenKt;
import ru.evtatia.sdk.auth.password.finish.presentation.PasswordFinishUiState;
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesScreenKt;
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesUiState;
import ru.evtatia.sdk.auth.qrAuth.di.QrAuthActivityComponent;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureScreenKt;
import ru.evtatia.sdk.auth.qrAuth.failure.presentation.QrAuthFailureUiState;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthNavHostKt;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaUiState;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdControllerKt;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdScreenKt;
import ru.evtatia.sdk.auth.socialAccounts.sberId.presentation.SberIdUiState;
import ru.evtatia.sdk.auth.ui.compose.ExpireDialogKt;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.guiCompose.views.dialogs.YmInfoDialogKt;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState;
import ru.evtatia.sdk.two_fa.utils.DefaultStateKt;

// Several composable lambda bodies share this class; kind selects which one runs.
public final class ScreenContentLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each have their own case; any other value, 29
     * included, falls to the default branch.
     */
    public final int kind;
    /**
     * The four slots are typed Object and are cast only inside invoke, so what each one must hold
     * is fixed by kind alone.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Set at construction and never changed. Cases 0 and 1 pass e0.b_2.A of this value with bit 1
     * set. Case 2 sets bit 1 on e0.b_2.A's result instead. The other cases pass the value
     * unchanged.
     */
    public final int changedFlags;

    /**
     * Fixes kind at 22 and stores modifier, action, body and content in first to fourth. Case 22
     * reads them back in that order, after a leading null argument.
     */
    public ScreenContentLambda(j1 scope, r0.q_2 modifier, Function0 action,
                               N8.o_2 body, Function2 content, int changedFlags) {
        this.kind = 22;
        this.first = modifier;
        this.second = action;
        this.third = body;
        this.fourth = content;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixes kind at 1. owner is stored in fourth and callback in third. Because case 1 reads
     * fourth before third, the target still receives value, view, owner and callback in the order
     * this constructor takes them.
     */
    public ScreenContentLambda(Boolean value, androidx.compose.ui.platform.b_2 view, androidx.lifecycle.D_2 owner,
                               Function1 callback, int changedFlags) {
        this.kind = 1;
        this.first = value;
        this.second = view;
        this.fourth = owner;
        this.third = callback;
        this.changedFlags = changedFlags;
    }

    /**
     * Takes kind from the caller, stores close in third and retry in second. Cases 24 to 27 read
     * third before second, so their targets get screenContentState, close, retry and cancel in
     * this constructor's parameter order.
     */
    public ScreenContentLambda(Object screenContentState,
                               Function1 close, Function0 retry, Function0 cancel, int changedFlags, int kind) {
        this.kind = kind;
        this.first = screenContentState;
        this.third = close;
        this.second = retry;
        this.fourth = cancel;
        this.changedFlags = changedFlags;
    }

    /**
     * General form: stores the four objects in order and accepts any kind. The caller must pass
     * values whose types match the case for that kind.
     */
    public ScreenContentLambda(Object first, Object second, Object third, Object fourth,
                               int changedFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer, because every case unboxes it. A null or non-Integer
        // value throws before any target runs.
        switch (this.kind) {
            // Passes first to fourth in order to SelectionContainer, then the Composer. Kind 0 can
            // only come from the two constructors that take kind as an argument.
            case 0: {
                ((Integer) changedArg).intValue();
                SelectionContainerKt.SelectionContainer(
                        (r0.q_2) this.first,
                        (Selection) this.second,
                        (Function1) this.third,
                        (Function2) this.fourth,
                        (Composer) composerArg,
                        e0.b_2.A(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                ((Integer) changedArg).intValue();
                com.bumptech.glide.d_2.e(
                        (Boolean) this.first,
                        (androidx.compose.ui.platform.b_2) this.second,
                        (androidx.lifecycle.D_2) this.fourth,
                        (Function1) this.third,
                        (Composer) composerArg,
                        e0.b_2.A(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Calls method d on the object in first, with the other three slots passed uncast. For
            // changedFlags 4 it passes e0.b_2.A(4) | 1, where cases 0 and 1 would pass
            // e0.b_2.A(5).
            case 2: {
                ((Integer) changedArg).intValue();
                ((m0.c_2) this.first).d(
                        this.second,
                        this.third,
                        this.fourth,
                        (Composer) composerArg,
                        e0.b_2.A(this.changedFlags) | 1);
                return Unit.INSTANCE;
            }
            // From here on, each case returns the target's result directly. It passes changedFlags
            // unchanged, then the Composer, then the unboxed changedArg, so these targets take the
            // stored int before the Composer.
            case 3: {
                return AuxTokenIssueScreenKt.e(
                        (F.w_2) this.first,
                        (AuxTokenIssueUiState.Content) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Cases 4, 9, 13, 15, 17 and 20 share one slot layout: a state object, a ja.E_2, then
            // two Function0 values.
            case 4: {
                return ConfirmationHelpScreenKt.c(
                        (ConfirmationHelpUiState) this.first,
                        (ja.E_2) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Cases 5 and 6 call two different methods of EmailConfirmScreenKt. Case 5 needs a
            // RemoteConfig and a String; case 6 needs a product type and two Function0 values.
            case 5: {
                return EmailConfirmScreenKt.h(
                        (EmailConfirmUiState.Content) this.first,
                        (RemoteConfig) this.second,
                        (String) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            case 6: {
                return EmailConfirmScreenKt.c(
                        (EmailConfirmUiState) this.first,
                        (Config.ProductType) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Cases 3 and 7 both start with an F.w_2 but differ in the third slot: case 3 takes a
            // Function0, this case a Function1.
            case 7: {
                return LoginEnterScreenKt.a(
                        (F.w_2) this.first,
                        (LoginEnterUiState.Content) this.second,
                        (Function1) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            case 8: {
                return NicknameScreenKt.b(
                        (NicknameUiState.Content) this.first,
                        (String) this.second,
                        (Function1) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            case 9: {
                return OauthFailureScreenKt.a(
                        (OauthFailureUiState) this.first,
                        (ja.E_2) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Here first must be a UserAccount, and second to fourth must all be Function0.
            case 10: {
                return PassportProfileScreenKt.g(
                        (UserAccount) this.first,
                        (Function0) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Shares b0.h0_2 in second with case 14, but third here must be a ja.r rather than a
            // Function1.
            case 11: {
                return EmailTechnicalSupportBottomSheetKt.b(
                        (EmailTechnicalSupportBottomSheetData) this.first,
                        (b0.h0_2) this.second,
                        (ja.r) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Cases 12 and 18 take a RuntimeViewModel in first. Case 12 also needs a route, a
            // Config and navigation actions in place of callbacks.
            case 12: {
                return PasswordFinishControllerKt.d(
                        (RuntimeViewModel) this.first,
                        (AuthRoute.PasswordFinish) this.second,
                        (Config) this.third,
                        (DefaultNavigationActions) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            case 13: {
                return PasswordFinishScreenKt.b(
                        (PasswordFinishUiState) this.first,
                        (ja.E_2) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Same slot types as case 11 except third, which must be a Function1 here.
            case 14: {
                return PhoneCountriesScreenKt.a(
                        (PhoneCountriesUiState.Content) this.first,
                        (b0.h0_2) this.second,
                        (Function1) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            case 15: {
                return QrAuthFailureScreenKt.a(
                        (QrAuthFailureUiState.Content) this.first,
                        (ja.E_2) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // This is the only case whose fourth slot is a ResourceMapper rather than a callback.
            // Case 21 instead takes its ResourceMapper in first.
            case 16: {
                return QrAuthNavHostKt.a(
                        (QrAuthActivityComponent) this.first,
                        (Config) this.second,
                        (String) this.third,
                        (ResourceMapper) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            case 17: {
                return EsiaScreenKt.a(
                        (EsiaUiState) this.first,
                        (ja.E_2) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Cases 18 and 19 call different methods of the same class with different layouts, so
            // swapping their kinds fails at the first cast.
            case 18: {
                return SberIdControllerKt.b(
                        (RuntimeViewModel) this.first,
                        (String) this.second,
                        (Function1) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Needs a String followed by three Function0 values.
            case 19: {
                return SberIdControllerKt.a(
                        (String) this.first,
                        (Function0) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            case 20: {
                return SberIdScreenKt.b(
                        (SberIdUiState) this.first,
                        (ja.E_2) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Needs a ResourceMapper first and a ProcessType second, then two Function0 values.
            case 21: {
                return ExpireDialogKt.a(
                        (ResourceMapper) this.first,
                        (ProcessType) this.second,
                        (Function0) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Passes a literal null ahead of the four slots. This is the kind the first
            // constructor sets.
            case 22:
                return YmInfoDialogKt.b(
                        null,
                        (r0.q_2) this.first,
                        (Function0) this.second,
                        (N8.o_2) this.third,
                        (Function2) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            // Needs an r0.q_2 followed by three a1.g_2 values. Nothing checks them beyond the
            // casts.
            case 23:
                return ru.evtatia.sdk.kassa.payments.contract.additional_info.h_2.a(
                        (r0.q_2) this.first,
                        (a1.g_2) this.second,
                        (a1.g_2) this.third,
                        (a1.g_2) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            // Cases 24 to 26 call the same overloaded method. Java picks the overload from the
            // cast on first (B0_2, C0_2 or D0_2), so kind must match the runtime type stored
            // there. Like case 27, they pass third before second.
            case 24:
                return ru.evtatia.sdk.kassa.payments.paymentAuth.x0_2.a(
                        (ru.evtatia.sdk.kassa.payments.paymentAuth.B0_2) this.first,
                        (Function1) this.third,
                        (Function0) this.second,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            case 25:
                return ru.evtatia.sdk.kassa.payments.paymentAuth.x0_2.a(
                        (ru.evtatia.sdk.kassa.payments.paymentAuth.C0_2) this.first,
                        (Function1) this.third,
                        (Function0) this.second,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            case 26:
                return ru.evtatia.sdk.kassa.payments.paymentAuth.x0_2.a(
                        (ru.evtatia.sdk.kassa.payments.paymentAuth.D0_2) this.first,
                        (Function1) this.third,
                        (Function0) this.second,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            // Reads the slots in the order first, third, second, fourth. This matches the
            // constructor that stores close in third and retry in second.
            case 27: {
                return ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreenKt.e(
                        (ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmUiState.Content) this.first,
                        (Function1) this.third,
                        (Function0) this.second,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Starts with a z.E0_2 and takes the content state second, unlike case 27, where the
            // state is first.
            case 28: {
                return SmsConfirmScreenKt.g(
                        (z.E0_2) this.first,
                        (SmsConfirmUiState.Content) this.second,
                        (Function1) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
            // Reached by kind 29 and by any kind outside 0 to 28. It needs three Strings and a
            // Function0, so a kind set by mistake fails at the first cast unless first holds a
            // String.
            default: {
                return DefaultStateKt.a(
                        (String) this.first,
                        (String) this.second,
                        (String) this.third,
                        (Function0) this.fourth,
                        this.changedFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue());
            }
        }
    }
}
