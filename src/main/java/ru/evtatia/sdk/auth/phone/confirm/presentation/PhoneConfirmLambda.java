/*
 * Stores the arguments for one of two composable calls and replays them when invoke is given the
 * composer and its changed flags. The constructor used sets kind: kind 0 rebuilds the phone
 * confirm screen through PhoneConfirmScreenKt.showPhoneConfirmScreen, and kind 1 restarts the
 * two-factor nav host through TwoFaNavHostKt.restartTwoFaNavHost. The slots are typed Object so
 * that one set of fields serves both argument lists, and invoke casts them back by kind.
 */
package ru.evtatia.sdk.auth.phone.confirm.presentation;

import N8.a_2;
import N8.k;
import N8.n_2;

import ja.E_2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.ProcessType;
import ru.evtatia.sdk.two_fa.TwoFaNavHostKt;
import ru.evtatia.sdk.two_fa.analytics.AnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.entryPoint.impl.EntryPointInteractor;
import ru.evtatia.sdk.two_fa.phoneCall.impl.PhoneCallInteractor;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;
import ru.evtatia.sdk.two_fa.utils.ResourceMapper;

public final class PhoneConfirmLambda implements n_2 {
    /**
     * Only the constructors set this, to 0 or 1; invoke sends any value other than 0 to the nav
     * host branch.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * Holds a callback only for kind 0; for kind 1 this slot carries the two-factor Config, and
     * fourthCallback carries the ResourceMapper.
     */
    public final Object thirdCallback;
    public final Object fourthCallback;
    public final a_2 firstCallback;
    public final a_2 secondCallback;
    /**
     * Holds the k argument for kind 0 and the AnalyticsLogger for kind 1.
     */
    public final Object extraArg;
    /**
     * Passed unchanged as the trailing int argument of whichever call invoke makes.
     */
    public final int count;

    public PhoneConfirmLambda(PhoneConfirmUiState uiState, E_2 noticeQueue, ProcessType processType, Config.ProductType productType, a_2 firstCallback, a_2 secondCallback, k extraArg, a_2 thirdCallback, a_2 fourthCallback, int count) {
        this.kind = 0;
        this.primary = uiState;
        this.secondary = noticeQueue;
        this.tertiary = processType;
        this.quaternary = productType;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.extraArg = extraArg;
        this.thirdCallback = thirdCallback;
        this.fourthCallback = fourthCallback;
        this.count = count;
    }

    public PhoneConfirmLambda(EntryPointInteractor entryPoint, SmsConfirmInteractor smsConfirm, PhoneCallInteractor phoneCall, EmailConfirmInteractor emailConfirm, ru.evtatia.sdk.two_fa.Config config, ResourceMapper resourceMapper, AnalyticsLogger analyticsLogger, a_2 firstCallback, a_2 secondCallback, int count) {
        this.kind = 1;
        this.primary = entryPoint;
        this.secondary = smsConfirm;
        this.tertiary = phoneCall;
        this.quaternary = emailConfirm;
        this.thirdCallback = config;
        this.fourthCallback = resourceMapper;
        this.extraArg = analyticsLogger;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.count = count;
    }

    @Override // N8.n_2
    public final Object invoke(Object obj, Object obj2) {
        // Each cast below holds only if the slot contents match the constructor that set kind; a
        // mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                final a_2 function0 = this.firstCallback;
                final a_2 function02 = this.secondCallback;
                final k function1 = (k) this.extraArg;
                final a_2 function03 = (a_2) this.thirdCallback;
                final a_2 function04 = (a_2) this.fourthCallback;
                // obj must be the e0.n_2 composer and obj2 a boxed Integer, since unboxing a null
                // obj2 throws NullPointerException.
                return PhoneConfirmScreenKt.showPhoneConfirmScreen((PhoneConfirmUiState) this.primary, (E_2) this.secondary, (ProcessType) this.tertiary, (Config.ProductType) this.quaternary, function0, function02, function1, function03, function04, this.count, (e0.n_2) obj, ((Integer) obj2).intValue());
            default:
                e0.n_2 composer = (e0.n_2) obj;
                int changed = ((Integer) obj2).intValue();
                // Slots are read back in constructor order, so thirdCallback, fourthCallback and
                // extraArg go out as config, resource mapper and analytics logger.
                return TwoFaNavHostKt.restartTwoFaNavHost((EntryPointInteractor) this.primary, (SmsConfirmInteractor) this.secondary, (PhoneCallInteractor) this.tertiary, (EmailConfirmInteractor) this.quaternary, (ru.evtatia.sdk.two_fa.Config) this.thirdCallback, (ResourceMapper) this.fourthCallback, (AnalyticsLogger) this.extraArg, this.firstCallback, this.secondCallback, this.count, composer, changed);
        }
    }
}
