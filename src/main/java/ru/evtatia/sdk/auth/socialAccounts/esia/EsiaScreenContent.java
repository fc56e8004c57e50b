/*
 * Provides the ESIA screen body as a two-argument composable callback. It reads the activity's
 * view model, gets an effect handler and a close handler that are both bound to the activity, and
 * passes all three to EsiaController. Each handler is taken from the composer's stored value and
 * is replaced by a new reference only when h reports a change for the activity or the stored value
 * equals m_2.a. The top branch either does this work or takes the else path with Q().
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.reflect.KFunction;

import e0.V_2;
import e0.m_2;
import e0.n_2;
import e0.s;

import ru.evtatia.sdk.auth.socialAccounts.esia.presentation.EsiaControllerKt;
import ru.evtatia.sdk.march.RuntimeViewModel;

import kotlin.Unit;

public final class EsiaScreenContent implements Function2 {
    public final EsiaActivity activity;

    public EsiaScreenContent(EsiaActivity esiaActivity) {
        this.activity = esiaActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        n_2 composer = (n_2) composerArg;
        // Skips to the group end when nothing changed and skipping is allowed
        if ((((Number) changedArg).intValue() & 3) != 2 || !((s) composer).z()) {
            RuntimeViewModel viewModel = this.activity.getViewModel();
            EsiaActivity esiaActivity = this.activity;
            s composerImpl = (s) composer;
            // Each W call with its fixed key is paired with the p(false) that follows its handler
            // lookup. The two blocks use different keys, and removing either side of a pair leaves
            // the calls unbalanced.
            composerImpl.W(-1280058757);
            boolean activityChanged = composerImpl.h(esiaActivity);
            Object effectHandler = composerImpl.K();
            V_2 empty = m_2.a;
            // Otherwise the object stored earlier is reused, so EsiaController keeps receiving the
            // same effect handler instance.
            if (activityChanged || effectHandler == empty) {
                effectHandler = new EsiaEffectHandlerReference(esiaActivity);
                composerImpl.h0(effectHandler);
            }
            // The stored object is cast to KFunction and then to Function1, so a stored value of
            // any other type throws ClassCastException here.
            Function1 function1 = (Function1) ((KFunction) effectHandler);
            composerImpl.p(false);
            EsiaActivity esiaActivity2 = this.activity;
            composerImpl.W(-1280057385);
            boolean activityChanged2 = composerImpl.h(esiaActivity2);
            Object closeHandler = composerImpl.K();
            if (activityChanged2 || closeHandler == empty) {
                closeHandler = new EsiaCloseReference(esiaActivity2);
                composerImpl.h0(closeHandler);
            }
            Function0 function0 = (Function0) ((KFunction) closeHandler);
            composerImpl.p(false);
            EsiaControllerKt.EsiaController(viewModel, function1, function0, composerImpl, 0);
        } else {
            ((s) composer).Q();
        }
        // Both branches return Unit, so the callback's result carries no information.
        return Unit.INSTANCE;
    }
}
