/*
 * Packs ten unrelated single-argument callbacks into one class: kind picks the branch, and
 * secondArg and thirdArg carry the objects that branch casts to its own types. Only branches 0, 1,
 * 7 and 8 read the invoke argument; the rest act on the stored objects alone.
 */
package ru.evtatia.sdk.two_fa.smsConfirm.impl;

import A0.d_2;

import D.i_2;

import F.n0_2;

import N8.k;

import Q0.K_2;

import android.webkit.JsPromptResult;

import ha.A_2;
import ha.C_2;
import ha.z_2;

import java.util.Objects;

import ru.evtatia.sdk.march.RuntimeViewModelDependencies;
import ru.evtatia.sdk.two_fa.smsConfirm.SmsConfirm;

import flutter.webview.W_2;
import flutter.webview.b0_2;

import x.F_2;
import x.I_2;
import x.r0_2;
import x.u0_2;
import x.v0_2;
import x.w0_2;
import x.x0_2;

import y0.B_2;
import y0.N_2;
import y0.h_2;

import y8.E_2;

/**
 * Shared single-argument callback whose behaviour is selected by {@code kind}.
 */
public final class SmsConfirmLambda implements k {
    public final int kind;
    /**
     * Its runtime type depends on kind, so a wrong pairing is caught only as a ClassCastException
     * when invoke runs, not at construction.
     */
    public final Object secondArg;
    public final Object thirdArg;

    public SmsConfirmLambda(int i, Object obj, Object obj2) {
        this.kind = i;
        this.secondArg = obj;
        this.thirdArg = obj2;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return SmsConfirmViewModelFactory.createViewModel((SmsConfirm.State) this.secondArg, (SmsConfirmViewModelFactory) this.thirdArg, (RuntimeViewModelDependencies) p1);
            case 1:
                W_2 result = (W_2) p1;
                b0_2 proxy = (b0_2) this.secondArg;
                // When d is set, c must be non-null or requireNonNull throws, and the prompt
                // result is neither confirmed nor cancelled in this branch.
                if (result.d) {
                    proxy.b.a.L(Objects.requireNonNull(result.c));
                    return null;
                }
                String str = (String) result.b;
                JsPromptResult jsPromptResult = (JsPromptResult) this.thirdArg;
                // A non-null b confirms the prompt with that text; a null b cancels it.
                if (str != null) {
                    jsPromptResult.confirm(str);
                    return null;
                }
                jsPromptResult.cancel();
                return null;
            case 2:
                I_2 holder = (I_2) this.secondArg;
                // The stored F_2 is handed to holder.a before holder.b is set to true, and the
                // returned object keeps both the holder and the F_2.
                holder.a.b((F_2) this.thirdArg);
                holder.b.setValue(Boolean.TRUE);
                return new n0_2(10, holder, (F_2) this.thirdArg);
            case 3:
                C_2.B((z_2) this.secondArg, null, A_2.UNDISPATCHED, new v0_2((x0_2) this.thirdArg, null), 1);
                return new w0_2();
            case 4:
                ((x0_2) this.secondArg).j.add((x0_2) this.thirdArg);
                return new n0_2(11, (x0_2) this.secondArg, (x0_2) this.thirdArg);
            case 5:
                return new n0_2(12, (x0_2) this.secondArg, (r0_2) this.thirdArg);
            case 6:
                ((x0_2) this.secondArg).i.add((u0_2) this.thirdArg);
                return new n0_2(13, (x0_2) this.secondArg, (u0_2) this.thirdArg);
            case 7:
                K_2 drawScope = (K_2) p1;
                drawScope.a();
                // Makes the same call as case 8, except that secondArg itself is passed rather
                // than its a field.
                d_2.T(drawScope, (h_2) this.secondArg, (N_2) this.thirdArg, 0.0f, null, 60);
                return E_2.a;
            case 8:
                K_2 contentScope = (K_2) p1;
                contentScope.a();
                d_2.T(contentScope, ((B_2) this.secondArg).a, (N_2) this.thirdArg, 0.0f, null, 60);
                return E_2.a;
            default:
                ((i_2) this.secondArg).b((D.h_2) this.thirdArg);
                return E_2.a;
        }
    }
}
