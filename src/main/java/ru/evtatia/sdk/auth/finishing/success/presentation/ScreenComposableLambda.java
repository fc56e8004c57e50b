/*
 * Forwards one invoke(composer, flags) call to one of three recomposeColumnContent functions,
 * passing the captured scope and change mask along with the composer and the unboxed flags.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import F.r;

import N8.n_2;

import ru.evtatia.sdk.auth.loading.presentation.AuthLoadingScreenKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsCommonKt;

/* Merged two-argument lambda (composer, flags); the id selects which body runs. */
public final class ScreenComposableLambda implements n_2 {

    public final int id;

    public final r scope;

    public final int changed;

    public ScreenComposableLambda(r scope, int changed, int id) {
        this.id = id;
        this.scope = scope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int intValue;
        // Both casts run before the switch, so a non-Integer flags value throws ClassCastException
        // whatever the id.
        int selector = this.id;
        e0.n_2 composer = (e0.n_2) composerArg;
        intValue = ((Integer) flagsArg).intValue();
        switch (selector) {
            case 0:
                return AuthFinishingSuccessScreenKt.recomposeColumnContent(this.scope, this.changed, composer, intValue);
            case 1:
                return AuthLoadingScreenKt.recomposeColumnContent(this.scope, this.changed, composer, intValue);
            // Id 1 goes to the loading screen; every id other than 0 and 1, not just 2, reaches
            // the list-items version.
            default:
                return ListItemsCommonKt.recomposeColumnContent(this.scope, this.changed, composer, intValue);
        }
    }
}
