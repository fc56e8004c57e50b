/*
 * Routes an Out.Builder into one of four EsiaBusinessLogic builder blocks, chosen by a variant
 * code that is fixed at construction. Both the stored logic instance and the builder are
 * forwarded.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class EsiaOutHandler implements Function1 {
    // Selects which builder block invoke() runs
    public final int variant;
    public final EsiaBusinessLogic businessLogic;

    public EsiaOutHandler(EsiaBusinessLogic esiaBusinessLogic, int variant) {
        this.variant = variant;
        this.businessLogic = esiaBusinessLogic;
    }

    @Override
    public final Object invoke(Object obj) {
        // The mapping is 0 to load, 1 to success, 2 to failure, and any other value, including
        // negatives, to back. An unexpected variant therefore produces the back block without
        // raising an error.
        switch (this.variant) {
            case 0:
                return EsiaBusinessLogic.buildLoadOut(this.businessLogic, (Out.Builder) obj);
            case 1:
                return EsiaBusinessLogic.buildSuccessOut(this.businessLogic, (Out.Builder) obj);
            case 2:
                return EsiaBusinessLogic.buildFailureOut(this.businessLogic, (Out.Builder) obj);
            default:
                return EsiaBusinessLogic.buildBackOut(this.businessLogic, (Out.Builder) obj);
        }
    }
}
