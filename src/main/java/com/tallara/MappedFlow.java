/*
 * Collects an upstream after wrapping the given owner in a new O3.i_2 whose tag depends on kind.
 * kind 0 gives tag 9 and kind 1 gives tag 10; every other kind gives 12, so kind 5 also uses 12.
 */
package com.tallara;

public final class MappedFlow implements ka.h_2 {

    public final int kind;
    public final ka.N_2 upstream;

    public MappedFlow(ka.N_2 upstream, int kind) {
        this.kind = kind;
        this.upstream = upstream;
    }

    @Override
    public final Object c(ka.i_2 owner, D8.d_2 continuation) {
        // Each branch passes the suspension marker through unchanged and turns any other result
        // into y8.E_2.a.
        switch (kind) {
            case 0: {
                O3.i_2 mapped = new O3.i_2(owner, 9);
                Object o = upstream.c(mapped, continuation);
                return (o == E8.a_2.COROUTINE_SUSPENDED) ? o : y8.E_2.a;
            }
            case 1: {
                O3.i_2 mapped = new O3.i_2(owner, 10);
                Object o = upstream.c(mapped, continuation);
                return (o == E8.a_2.COROUTINE_SUSPENDED) ? o : y8.E_2.a;
            }
            default: {
                O3.i_2 mapped = new O3.i_2(owner, 12);
                Object o = upstream.c(mapped, continuation);
                return (o == E8.a_2.COROUTINE_SUSPENDED) ? o : y8.E_2.a;
            }
        }
    }
}
