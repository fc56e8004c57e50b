/*
 * Captures the inputs of the select-account composables so that a two-argument callback, taking a
 * composer and an Integer, can call one of three restart functions. Each call gets the same
 * process type, product type, remote config and stored changed value. The variant decides what is
 * re-run: 0 the screen, 1 the content, and anything else the toolbar.
 */
package ru.evtatia.sdk.auth.select.presentation;

import e0.n_2;

import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.api.ProcessType;

public final class SelectAccountScreenContent implements Function2 {
    // Selects which composable invoke() restarts
    public final int variant;
    public final ProcessType processType;
    public final Config.ProductType productType;
    public final RemoteConfig remoteConfig;
    /**
     * The value saved at construction, passed to the restart function as a separate int from the
     * one carried by the callback's second argument.
     */
    public final int changed;

    public SelectAccountScreenContent(ProcessType processType, Config.ProductType productType, RemoteConfig remoteConfig, int changed, int variant) {
        this.variant = variant;
        this.processType = processType;
        this.productType = productType;
        this.remoteConfig = remoteConfig;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                // The second argument is cast to Integer before unboxing, so any other type throws
                // ClassCastException in every branch.
                return SelectAccountScreenKt.restartSelectAccountScreen(this.processType, this.productType, this.remoteConfig, this.changed, (n_2) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return SelectAccountScreenKt.restartSelectAccountContent(this.processType, this.productType, this.remoteConfig, this.changed, (n_2) composerArg, ((Integer) changedArg).intValue());
            default:
                return SelectAccountScreenKt.restartSelectAccountToolbar(this.processType, this.productType, this.remoteConfig, this.changed, (n_2) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
