/*
 * Captures the arguments for fourteen different screen functions and replays them later. Each
 * constructor records six values, a flag integer and an index. invoke switches on the index, casts
 * the stored values back to the types the target declares, and forwards them together with its own
 * two arguments. The slot a constructor writes each value into must match the slot invoke reads
 * for that index. The casts are only checked at run time, so a mismatch shows up as a
 * ClassCastException on the first call rather than at construction. All fields are final, so the
 * captured values never change between calls.
 */
package ru.evtatia.sdk.auth.auxToken.presentation;

import N8.k;
import N8.n_2;

import a1.g_2;

import androidx.lifecycle.s0_2;

import b0.h0_2;

import ja.E_2;

import java.util.List;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.auth.api.di.auth.AuthEntryActivityComponent;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.email.enter.presentation.EmailEnterControllerKt;
import ru.evtatia.sdk.auth.finishing.success.presentation.AuthFinishingSuccessControllerKt;
import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingControllerKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameScreenKt;
import ru.evtatia.sdk.auth.nickname.presentation.NicknameUiState;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreenKt;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmUiState;
import ru.evtatia.sdk.auth.phone.countries.presentation.PhoneCountriesBottomSheetKt;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoControllerKt;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.ProcessMapper;
import ru.evtatia.sdk.auth.router.auth.AuthNavHostKt;
import ru.evtatia.sdk.auth.router.auth.DefaultNavigationActions;
import ru.evtatia.sdk.auth.utils.ResourceMapper;
import ru.evtatia.sdk.kassa.payments.contract.additional_info.AdditionalInfoViews;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorMessageFormatter;
import ru.evtatia.sdk.kassa.payments.model.PaymentAuthData;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListCallbacks;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInput;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListState;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListViews;
import ru.evtatia.sdk.kassa.payments.payment.tokenize.TokenizeParams;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthViews;
import ru.evtatia.sdk.kassa.payments.tokenize.ui.TokenizeViews;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreenKt;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmUiState;

import z.E0_2;

/**
 * Implements n_2's two-argument invoke, and because nothing is mutated, one instance can be
 * invoked repeatedly with identical captured inputs.
 */
public final class ScreenContentLambda implements n_2 {
    // Selects which composable this lambda re-invokes.
    public final int index;
    /**
     * The six slots are untyped and their meaning depends on index; for example, with index 11,
     * first holds the PaymentAuthData while second and fourth hold the two Integers.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * This class never inspects this value; every branch passes it to the target just before the
     * two invoke arguments.
     */
    public final int changedFlags;

    /**
     * Fixes index 9 and stores the parameters straight through in field order, which is exactly
     * the order the index-9 branch reads them back.
     */
    public ScreenContentLambda(g_2 g_2Var, g_2 g_2Var2, N8.a_2 function0, String str, N8.a_2 function02, g_2 g_2Var3, int i10) {
        index = 9;
        first = g_2Var;
        second = g_2Var2;
        third = function0;
        fourth = str;
        fifth = function02;
        sixth = g_2Var3;
        changedFlags = i10;
    }

    /**
     * Takes a caller-chosen index and puts the two N8.a_2 callbacks in third and fifth, with obj3
     * in fourth and obj4 in sixth. This matches the reads for indices 4, 5 and 10; for index 4,
     * for example, obj3 must be the String and obj4 the k.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, N8.a_2 function0, N8.a_2 function02, int i10, int i11) {
        index = i11;
        first = obj;
        second = obj2;
        fourth = obj3;
        sixth = obj4;
        third = function0;
        fifth = function02;
        changedFlags = i10;
    }

    /**
     * Puts the single callback in third, obj3 in fifth and obj4 in fourth. This is the layout read
     * by indices 2, 6 and 7; for index 6, for example, obj3 must be the CountryCallingCode, obj4
     * the k and obj5 the h0_2.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, N8.a_2 function0, int i10, int i11) {
        index = i11;
        first = obj;
        second = obj2;
        fifth = obj3;
        fourth = obj4;
        sixth = obj5;
        third = function0;
        changedFlags = i10;
    }

    /**
     * This fully untyped variant puts obj3 in third, obj4 in fifth and obj5 in fourth, matching
     * indices 1, 3 and 8. For index 1, for example, obj3 is the Config, obj4 the RemoteConfig and
     * obj5 the ResourceMapper.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i10, int i11) {
        index = i11;
        first = obj;
        second = obj2;
        third = obj3;
        fifth = obj4;
        fourth = obj5;
        sixth = obj6;
        changedFlags = i10;
    }

    /**
     * Fixes index 12 and stores tokenizeParams in fifth and the first n_2 in fourth, because those
     * are the slots the tokenize branch reads them from.
     */
    public ScreenContentLambda(ErrorMessageFormatter errorFormatter, RuntimeViewModel runtimeViewModel, TokenizeParams tokenizeParams, N8.a_2 function0, n_2 function2, n_2 function22, int i10) {
        index = 12;
        first = errorFormatter;
        second = runtimeViewModel;
        fifth = tokenizeParams;
        third = function0;
        fourth = function2;
        sixth = function22;
        changedFlags = i10;
    }

    /**
     * Fixes index 11 and stores the second Integer in fourth, so invoke passes the two Integers to
     * the target in the order they were given here.
     */
    public ScreenContentLambda(PaymentAuthData paymentAuthData, Integer num, Integer num2, N8.a_2 function0, N8.a_2 function02, k function1, int i10) {
        index = 11;
        first = paymentAuthData;
        second = num;
        fourth = num2;
        third = function0;
        fifth = function02;
        sixth = function1;
        changedFlags = i10;
    }

    /**
     * Fixes index 13, which invoke handles in its default branch. The third N8.a_2 is stored in
     * fourth and is passed to the target last among the captured values.
     */
    public ScreenContentLambda(SmsConfirmUiState smsConfirmUiState, E_2 e_2Var, N8.a_2 function0, N8.a_2 function02, k function1, N8.a_2 function03, int i10) {
        index = 13;
        first = smsConfirmUiState;
        second = e_2Var;
        third = function0;
        fifth = function02;
        sixth = function1;
        fourth = function03;
        changedFlags = i10;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to e0.n_2 and unboxes obj2 from Integer, so a null obj2 throws
        // NullPointerException before the target runs. Whatever the target returns is handed back
        // unchanged.
        switch (index) {
            case 0:
                e0.n_2 composer = (e0.n_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // The callbacks are forwarded in the order third, fifth, fourth, sixth, which
                // differs from field order, so the constructor used for index 0 must place them
                // accordingly.
                return AuxTokenIssueScreenKt.renderAuxTokenIssueScreen((AuxTokenIssueUiState) first, (E_2) second, (N8.a_2) third, (N8.a_2) fifth, (N8.a_2) fourth, (N8.a_2) sixth, changedFlags, composer, intValue);
            case 1:
                e0.n_2 composer2 = (e0.n_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return EmailEnterControllerKt.recomposeEmailEnter((RuntimeViewModel) first, (AuthRoute.EmailEnter) second, (Config) third, (RemoteConfig) fifth, (ResourceMapper) fourth, (DefaultNavigationActions) sixth, changedFlags, composer2, intValue2);
            case 2:
                e0.n_2 composer3 = (e0.n_2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return AuthFinishingSuccessControllerKt.recomposeController((RuntimeViewModel) first, (AuthRoute.AuthFinishingSuccess) second, (ResourceMapper) fifth, (DefaultNavigationActions) fourth, (n_2) sixth, (N8.a_2) third, changedFlags, composer3, intValue3);
            case 3:
                e0.n_2 composer4 = (e0.n_2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return AuthLoadingControllerKt.recomposeController((RuntimeViewModel) first, (AuthRoute.AuthLoading) second, (Config) third, (ResultData) fifth, (ResourceMapper) fourth, (DefaultNavigationActions) sixth, changedFlags, composer4, intValue4);
            case 4:
                e0.n_2 composer5 = (e0.n_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return NicknameScreenKt.invokeNicknameScreen((NicknameUiState.Content) first, (E_2) second, (String) fourth, (k) sixth, (N8.a_2) third, (N8.a_2) fifth, changedFlags, composer5, intValue5);
            case 5:
                e0.n_2 composer6 = (e0.n_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                return PhoneConfirmScreenKt.showContentState((E0_2) first, (PhoneConfirmUiState.Content) second, (ProcessType) fourth, (k) sixth, (N8.a_2) third, (N8.a_2) fifth, changedFlags, composer6, intValue6);
            case 6:
                e0.n_2 composer7 = (e0.n_2) obj;
                int intValue7 = ((Integer) obj2).intValue();
                // As in every branch, the target receives the six captured values first, then
                // changedFlags, then the cast first argument and the unboxed second argument.
                return PhoneCountriesBottomSheetKt.updateBottomSheet((s0_2) first, (List) second, (CountryCallingCode) fifth, (k) fourth, (h0_2) sixth, (N8.a_2) third, changedFlags, composer7, intValue7);
            case 7:
                e0.n_2 composer8 = (e0.n_2) obj;
                int intValue8 = ((Integer) obj2).intValue();
                return QrAuthInfoControllerKt.invokeController((RuntimeViewModel) first, (QrAuthRoute.AuthInfo) second, (Config) fifth, (ResourceMapper) fourth, (k) sixth, (N8.a_2) third, changedFlags, composer8, intValue8);
            case 8:
                e0.n_2 composer9 = (e0.n_2) obj;
                int intValue9 = ((Integer) obj2).intValue();
                return AuthNavHostKt.updateAuthNavHost((AuthEntryActivityComponent) first, (Config) second, (ResultData) third, (RemoteConfig) fifth, (ProcessMapper) fourth, (ResourceMapper) sixth, changedFlags, composer9, intValue9);
            case 9:
                e0.n_2 composer10 = (e0.n_2) obj;
                int intValue10 = ((Integer) obj2).intValue();
                // The only branch whose read order equals field order, matching its dedicated
                // constructor.
                return AdditionalInfoViews.renderAdditionalInfo((g_2) first, (g_2) second, (N8.a_2) third, (String) fourth, (N8.a_2) fifth, (g_2) sixth, changedFlags, composer10, intValue10);
            case 10:
                e0.n_2 composer11 = (e0.n_2) obj;
                int intValue11 = ((Integer) obj2).intValue();
                return BankListViews.renderBankList((BankListState) first, (ErrorMessageFormatter) second, (BankListInput) fourth, (BankListCallbacks) sixth, (N8.a_2) third, (N8.a_2) fifth, changedFlags, composer11, intValue11);
            case 11:
                e0.n_2 composer12 = (e0.n_2) obj;
                int intValue12 = ((Integer) obj2).intValue();
                return PaymentAuthViews.renderPaymentAuth((PaymentAuthData) first, (Integer) second, (Integer) fourth, (N8.a_2) third, (N8.a_2) fifth, (k) sixth, changedFlags, composer12, intValue12);
            case 12:
                e0.n_2 composer13 = (e0.n_2) obj;
                int intValue13 = ((Integer) obj2).intValue();
                return TokenizeViews.renderTokenize((ErrorMessageFormatter) first, (RuntimeViewModel) second, (TokenizeParams) fifth, (N8.a_2) third, (n_2) fourth, (n_2) sixth, changedFlags, composer13, intValue13);
            // Index 13 and every value outside 0–12 arrive here. An unexpected index therefore
            // targets the SMS confirmation screen, and throws ClassCastException if first holds a
            // non-null value of another type.
            default:
                e0.n_2 composer14 = (e0.n_2) obj;
                int intValue14 = ((Integer) obj2).intValue();
                return SmsConfirmScreenKt.renderSmsConfirmScreen((SmsConfirmUiState) first, (E_2) second, (N8.a_2) third, (N8.a_2) fifth, (k) sixth, (N8.a_2) fourth, changedFlags, composer14, intValue14);
        }
    }
}
