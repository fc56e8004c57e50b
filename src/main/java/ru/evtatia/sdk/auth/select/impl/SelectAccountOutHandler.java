/*
 * Wraps a SelectAccountBusinessLogic and a variant code as a one-argument callback. The callback
 * receives an Out.Builder and passes it, together with the stored logic, to either the select
 * builder block or the load builder block.
 */
package ru.evtatia.sdk.auth.select.impl;

import kotlin.jvm.functions.Function1;

import ru.evtatia.sdk.march.Out;

public final class SelectAccountOutHandler implements Function1 {
    // Selects which builder block invoke() runs
    public final int variant;
    public final SelectAccountBusinessLogic businessLogic;

    public SelectAccountOutHandler(SelectAccountBusinessLogic selectAccountBusinessLogic, int variant) {
        this.variant = variant;
        this.businessLogic = selectAccountBusinessLogic;
    }

    @Override
    public final Object invoke(Object obj) {
        // Variant 0 runs the select block, and every other value, not only 1, runs the load block.
        switch (this.variant) {
            case 0:
                return SelectAccountBusinessLogic.buildSelectOut(this.businessLogic, (Out.Builder) obj);
            default:
                return SelectAccountBusinessLogic.buildLoadOut(this.businessLogic, (Out.Builder) obj);
        }
    }
}
