/*
 * Implements a three-argument callback whose behaviour depends on an integer mode fixed at
 * construction, with builder and factory holding the captured objects that each mode casts to its
 * own types. Every branch casts the composer argument to s and caches objects in its slots: it
 * reads a slot with K, compares the result against the sentinel m_2.a, and stores a new object
 * with h0. Mode 0 refills a cached f_2 through builder. Mode 1 sets up a state object, an x.c_2
 * and two more slot-cached objects, then lets builder produce a q_2. Every other mode caches a
 * g0_2 node built from builder.
 */
package app.ui.compose;

import A.c_2;
import A.f_2;

import F.w_2;

import N8.o_2;

import Y.c0_2;
import Y.e0_2;
import Y.f0_2;

import e0.V_2;
import e0.X0_2;
import e0.m_2;
import e0.n_2;
import e0.s;

import r0.q_2;

import x.E0_2;

import y8.E_2;

import z.g0_2;

/**
 * Three-argument composable lambda; {@code mode} picks which remembered content is built.
 */
public final class RememberLambda implements o_2 {
    /**
     * Chooses the branch in invoke: 0 and 1 have their own branches, and every other value,
     * negative ones included, takes the default branch.
     */
    public final int mode;
    /**
     * Cast to N8.k in modes 0 and 1, and to z.e0_2 in the default branch.
     */
    public final Object builder;
    /**
     * Cast to c_2 in mode 0, to N8.a_2 in mode 1 and to D.i_2 in the default branch; a mismatch
     * with mode surfaces as ClassCastException only when invoke runs.
     */
    public final Object factory;

    public RememberLambda(int mode, Object builder, Object factory) {
        this.mode = mode;
        this.builder = builder;
        this.factory = factory;
    }

    /**
     * Fixes mode at 1, the one branch whose casts these parameter types satisfy.
     */
    public RememberLambda(N8.k builder, N8.a_2 factory) {
        this.mode = 1;
        this.factory = factory;
        this.builder = builder;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0:
                {
                    w_2 scope = (w_2) receiver;
                    n_2 composer = (n_2) composerArg;
                    int intValue = ((Number) changedArg).intValue();
                    // Worked values: changed 16 gives 16 & 0x11 = 16, so shouldExecute is false;
                    // 17 gives 17 and 0 gives 0, both true.
                    boolean shouldExecute = (intValue & 0x11) != 16;
                    // The low bit, 1 for any odd changed value, is passed to N together with the
                    // flag.
                    int forced = intValue & 1;
                    s composerImpl = (s) composer;
                    if (composerImpl.N(forced, shouldExecute)) {
                        Object cached = composerImpl.K();
                        // On the sentinel a fresh f_2 is created and stored with h0; otherwise the
                        // object from an earlier run is reused.
                        if (cached == m_2.a) {
                            cached = new f_2();
                            composerImpl.h0(cached);
                        }
                        f_2 menuScope = (f_2) cached;
                        // Clearing first keeps entries from an earlier run of this reused object
                        // out of what builder adds this time.
                        menuScope.a.clear();
                        ((N8.k) this.builder).invoke(menuScope);
                        menuScope.a((c_2) this.factory, composerImpl, 0);
                    } else {
                        // When N returns false, Q is called and builder is not invoked; the branch
                        // still returns E_2.a.
                        composerImpl.Q();
                    }
                    return E_2.a;
                }
            case 1:
                {
                    q_2 modifier = (q_2) receiver;
                    n_2 composer = (n_2) composerArg;
                    ((Number) changedArg).intValue();
                    s composerImpl = (s) composer;
                    // Every path through this branch reaches p(false) after this call and before
                    // returning, and the four K reads in between run unconditionally in the same
                    // order each time.
                    composerImpl.W(759876635);
                    Object stateSlot = composerImpl.K();
                    V_2 empty = m_2.a;
                    if (stateSlot == empty) {
                        // Built from factory only when the slot is empty, so factory is not called
                        // again while the stored object remains.
                        stateSlot = e0.b_2.o((N8.a_2) this.factory);
                        composerImpl.h0(stateSlot);
                    }
                    X0_2 state = (X0_2) stateSlot;
                    Object animatableSlot = composerImpl.K();
                    if (animatableSlot == empty) {
                        // The initial value comes from the state's current value only when this
                        // slot is empty, so later state values do not rebuild the x.c_2 here.
                        long initialValue = ((x0.a_2) state.getValue()).a;
                        x0.a_2 initial = new x0.a_2(initialValue);
                        E0_2 converter = f0_2.b;
                        long thresholdValue = f0_2.c;
                        x0.a_2 threshold = new x0.a_2(thresholdValue);
                        animatableSlot = new x.c_2(initial, converter, threshold, 8);
                        composerImpl.h0(animatableSlot);
                    }
                    x.c_2 animatable = (x.c_2) animatableSlot;
                    E_2 unit = E_2.a;
                    boolean animatableChanged = composerImpl.h(animatable);
                    Object effectSlot = composerImpl.K();
                    // A new e0_2 capturing the state and animatable is stored when h reports a
                    // change or the slot is empty; otherwise the stored one is reused.
                    if (animatableChanged || effectSlot == empty) {
                        effectSlot = new e0_2(state, animatable, null);
                        composerImpl.h0(effectSlot);
                    }
                    // Called on every run of this branch, with E_2.a, whether or not a new object
                    // was just stored.
                    e0.b_2.f((N8.n_2) effectSlot, composerImpl, unit);
                    x.m_2 target = animatable.c;
                    boolean targetChanged = composerImpl.f(target);
                    Object lambdaSlot = composerImpl.K();
                    // The same pattern, keyed on target, the c field of the animatable.
                    if (targetChanged || lambdaSlot == empty) {
                        lambdaSlot = new c0_2(target, 0);
                        composerImpl.h0(lambdaSlot);
                    }
                    N8.a_2 lambda = (N8.a_2) lambdaSlot;
                    // The branch returns whatever builder produces for the cached lambda, and
                    // p(false) runs only after builder returns.
                    q_2 result = (q_2) ((N8.k) this.builder).invoke(lambda);
                    composerImpl.p(false);
                    return result;
                }
            default:
                {
                    q_2 modifier = (q_2) receiver;
                    n_2 composer = (n_2) composerArg;
                    ((Number) changedArg).intValue();
                    s composerImpl = (s) composer;
                    composerImpl.W(-353972293);
                    // Obtained from builder's b method with factory and the composer on every run
                    // of this branch.
                    z.f0_2 instance = ((z.e0_2) this.builder).b((D.i_2) this.factory, composerImpl);
                    boolean instanceChanged = composerImpl.f(instance);
                    Object cached = composerImpl.K();
                    // A new g0_2 wraps the instance when f reports it changed or the slot is
                    // empty; otherwise the stored node is returned as it is.
                    if (instanceChanged || cached == m_2.a) {
                        cached = new g0_2(instance);
                        composerImpl.h0(cached);
                    }
                    g0_2 node = (g0_2) cached;
                    composerImpl.p(false);
                    return node;
                }
        }
    }
}
