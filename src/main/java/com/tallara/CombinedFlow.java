/*
 * Collects an upstream through an N.F_2 built from the given owner, the three stored arguments and
 * a tag. Each call to c builds a fresh N.F_2 from the same arguments.
 */
package com.tallara;

public final class CombinedFlow implements ka.h_2 {

    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int kind;
    public final ka.h_2 upstream;

    public CombinedFlow(ka.h_2 upstream, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object c(ka.i_2 owner, D8.d_2 continuation) {
        // kind 0 casts arg3, arg1 and arg2 to ScopeHolder, ScopeConfig and StateAction and uses
        // tag 3. Any other kind casts them to ha.v_2, PaymentRepository and
        // OrderScreenInteractorRequestParams and uses tag 2. Mismatched types throw
        // ClassCastException.
        switch (kind) {
            case 0: {
                ScopeHolder scope = (ScopeHolder) this.arg3;
                ScopeConfig config = (ScopeConfig) this.arg1;
                StateAction action = (StateAction) this.arg2;
                N.F_2 collector = new N.F_2(owner, config, action, scope, 3);
                ((ka.W_2) upstream).c(collector, continuation);
                return E8.a_2.COROUTINE_SUSPENDED;
            }
            default: {
                ha.v_2 scope = (ha.v_2) this.arg3;
                PaymentRepository repository = (PaymentRepository) this.arg1;
                OrderScreenInteractorRequestParams params = (OrderScreenInteractorRequestParams) this.arg2;
                N.F_2 collector = new N.F_2(owner, repository, params, scope, 2);
                Object o = upstream.c(collector, continuation);
                // Passes the suspension marker through unchanged; any other result becomes
                // y8.E_2.a.
                return (o == E8.a_2.COROUTINE_SUSPENDED) ? o : y8.E_2.a;
            }
        }
    }
}
