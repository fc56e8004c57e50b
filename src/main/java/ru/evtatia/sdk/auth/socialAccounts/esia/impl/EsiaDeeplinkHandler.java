/*
 * Carries an EsiaBusinessLogic together with the Esia.Action.DeeplinkReceived action that
 * triggered it, so the deeplink data is still available when the one-argument builder callback
 * runs later.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.auth.socialAccounts.esia.Esia;
import ru.evtatia.sdk.march.Out;

public final class EsiaDeeplinkHandler implements Function1 {
    // Selects which deeplink builder block invoke() runs
    public final int variant;
    public final EsiaBusinessLogic businessLogic;
    public final Esia.Action.DeeplinkReceived deeplinkReceived;

    public EsiaDeeplinkHandler(EsiaBusinessLogic esiaBusinessLogic, Esia.Action.DeeplinkReceived deeplinkReceived, int variant) {
        this.variant = variant;
        this.businessLogic = esiaBusinessLogic;
        this.deeplinkReceived = deeplinkReceived;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // The cast happens before the switch, so an argument that is not an Out.Builder throws
        // ClassCastException whatever the variant is.
        Out.Builder builder = (Out.Builder) obj;
        // Variant 0 runs the normal deeplink block and every other value runs the deeplink failure
        // block. Both receive the same captured action and builder.
        switch (variant) {
            case 0:
                return EsiaBusinessLogic.buildDeeplinkOut(this.businessLogic, this.deeplinkReceived, builder);
            default:
                return EsiaBusinessLogic.buildDeeplinkFailureOut(this.businessLogic, this.deeplinkReceived, builder);
        }
    }
}
