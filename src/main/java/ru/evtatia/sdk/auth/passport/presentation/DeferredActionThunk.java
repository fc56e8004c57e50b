/*
 * Stores up to four values with a kind code and runs one of eight unrelated deferred operations
 * when invoke() is called: a passport back press, dismissing the country list, building secure
 * dependencies, collecting payment options, creating an email or SMS confirmation feature, moving
 * work to a foreground service, or updating the two numbers kept in a holder. The constructors
 * only store values, and nothing runs until invoke() casts the fields back to the types its case
 * expects. Because the fields are typed Object, a kind paired with values of other types fails
 * with a ClassCastException only at invoke() time.
 */
package ru.evtatia.sdk.auth.passport.presentation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.foreground.SystemForegroundService;
import androidx.work.impl.model.WorkSpec;

import b0.h0_2;

import b1.j_2;

import e0.a0_2;

import ha.z_2;

import j3.m_2;
import j3.v_2;

import java.util.Iterator;
import java.util.UUID;

import k3.F_2;

import N8.a_2;

import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.phone.enter.presentation.PhoneEnterControllerKt;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;
import ru.evtatia.sdk.kassa.payments.contract.di.SecureDependencies;
import ru.evtatia.sdk.kassa.payments.model.PaymentOptionModel;
import ru.evtatia.sdk.kassa.payments.paymentOptionList.PaymentOptionListBuilder;
import ru.evtatia.sdk.kassa.payments.secure.SecureDecrypter;
import ru.evtatia.sdk.kassa.payments.secure.SecureEncrypter;
import ru.evtatia.sdk.kassa.payments.secure.SecureKeyStore;
import ru.evtatia.sdk.kassa.payments.secure.SecureStorage;
import ru.evtatia.sdk.march.RuntimeViewModel;
import ru.evtatia.sdk.two_fa.Config;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmAnalyticsLogger;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmControllerKt;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmAnalyticsLogger;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmControllerKt;

import t3.l;
import t3.p_2;

import x.E_2;
import x.o0_2;

public final class DeferredActionThunk implements a_2 {
    // Selects which deferred action invoke() performs
    public final int kind;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;

    /**
     * Always sets kind 1, so this form only serves dismissing the country list; state, scope, view
     * model and value go into p1 to p4 in that order.
     */
    public DeferredActionThunk(h0_2 state, z_2 scope, RuntimeViewModel viewModel, a0_2 value) {
        this.kind = 1;
        this.p1 = state;
        this.p2 = scope;
        this.p3 = viewModel;
        this.p4 = value;
    }

    /**
     * The third argument goes into p4 and the fourth into p3, and each case reads them back the
     * same way, so every call gets the arguments in the order they were passed here. For example,
     * kind 0 built from (activity, resultData, route, viewModel) calls onBackPressed(activity,
     * resultData, route, viewModel).
     */
    public DeferredActionThunk(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.p1 = obj;
        this.p2 = obj2;
        this.p4 = obj3;
        this.p3 = obj4;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                AuthRoute.PassportProfile passportProfile = (AuthRoute.PassportProfile) this.p4;
                RuntimeViewModel runtimeViewModel = (RuntimeViewModel) this.p3;
                return PassportProfileControllerKt.onBackPressed((Activity) this.p1, (ResultData) this.p2, passportProfile, runtimeViewModel);
            case 1:
                RuntimeViewModel runtimeViewModel2 = (RuntimeViewModel) this.p3;
                return PhoneEnterControllerKt.dismissCountries((h0_2) this.p1, (z_2) this.p2, runtimeViewModel2, (a0_2) this.p4);
            case 2:
                SecureEncrypter encrypter = (SecureEncrypter) this.p4;
                SecureDecrypter decrypter = (SecureDecrypter) this.p3;
                return SecureDependencies.create((SecureStorage) this.p1, (SecureKeyStore) this.p2, encrypter, decrypter);
            case 3:
                return PaymentOptionListBuilder.collect((Iterator) this.p1, (PaymentOptionListBuilder) this.p2, (Amount) this.p4, (PaymentOptionModel) this.p3);
            case 4:
                EmailConfirmInteractor emailConfirmInteractor = (EmailConfirmInteractor) this.p4;
                Config config = (Config) this.p2;
                return EmailConfirmControllerKt.createEmailConfirmFeature((Context) this.p1, config, emailConfirmInteractor, (EmailConfirmAnalyticsLogger) this.p3);
            case 5:
                SmsConfirmInteractor smsConfirmInteractor = (SmsConfirmInteractor) this.p4;
                Config config2 = (Config) this.p2;
                return SmsConfirmControllerKt.createSmsConfirmFeature((Context) this.p1, config2, smsConfirmInteractor, (SmsConfirmAnalyticsLogger) this.p3);
            case 6:
                p_2 updater = (p_2) this.p1;
                UUID uuid = (UUID) this.p2;
                m_2 foregroundInfo = (m_2) this.p4;
                Context context = (Context) this.p3;
                String workSpecId = uuid.toString();
                WorkSpec spec = updater.c.l(workSpecId);
                // If no WorkSpec comes back for the id, or the check on its field holds, the
                // method throws IllegalStateException before touching the processor, so nothing is
                // moved and no intent is sent.
                if (spec == null || j_2.a(spec.b)) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                k3.d_2 processor = updater.b;
                // Removing the entry for this id, storing it again and creating the wake lock all
                // happen while holding processor.k, so two concurrent calls here cannot both find
                // processor.a null and create two wake locks.
                synchronized (processor.k) {
                    v_2.e().f(k3.d_2.l, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                    F_2 wrapper = (F_2) processor.g.remove(workSpecId);
                    // When nothing was stored under this id, no wake lock is taken and no
                    // foreground service is started, but the ACTION_NOTIFY intent below is still
                    // sent.
                    if (wrapper != null) {
                        // The wake lock is created and acquired only while processor.a is null;
                        // later calls reuse it without acquiring it again.
                        if (processor.a == null) {
                            PowerManager.WakeLock wakeLock = l.a(processor.b, "ProcessorForegroundLck");
                            processor.a = wakeLock;
                            wakeLock.acquire();
                        }
                        processor.f.put(workSpecId, wrapper);
                        Intent startIntent = r3.a_2.a(processor.b, I0.c_2.t(wrapper.a), foregroundInfo);
                        C1.c_2.startForegroundService(processor.b, startIntent);
                    }
                }
                s3.e_2 generationalId = I0.c_2.t(spec);
                String str = r3.a_2.j;
                // After the lock is released, an explicit ACTION_NOTIFY intent carries the
                // notification id, service type and notification from foregroundInfo, plus the
                // WorkSpec id and generation, to SystemForegroundService; the case then returns
                // null.
                Intent intent = new Intent(context, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                intent.putExtra("KEY_GENERATION", generationalId.b);
                context.startService(intent);
                return null;
            default:
                x.F_2 holder = (x.F_2) this.p2;
                Number number = (Number) this.p1;
                Number number2 = holder.a;
                Number number3 = (Number) this.p4;
                // The comparison uses equals, so boxed numbers of different types, such as Integer
                // 1 and Long 1, count as different. Example: with holder.a = 0 and holder.b = 100,
                // passing 0 and 100 changes nothing, while passing 0 and 200 stores the new pair,
                // builds a fresh o0_2 from p3, holder.c and both numbers, and resets the flags
                // below.
                if (!number.equals(number2) || !number3.equals(holder.b)) {
                    holder.a = number;
                    holder.b = number3;
                    holder.e = new o0_2((E_2) this.p3, holder.c, number, number3, null);
                    holder.i.b.setValue(Boolean.TRUE);
                    holder.f = false;
                    holder.g = true;
                }
                return y8.E_2.a;
        }
    }
}
