/*
 * An EffectHandler whose handle never returns normally: every call throws z.v_2.b(action).
 */
package com.tallara;

public final class ThrowingStep extends EffectHandler {

    public final Repository source;


    public ThrowingStep(Repository source) {
        this.source = source;
    }

    @Override
    public final Object handle(Object action, ha.v_2 coroutineContext, D8.d_2 continuation) {
        throw z.v_2.b(action);
    }
}
