/*
 * Gives EsiaActivity two lazy suppliers in one class. invoke() returns the view model factory for
 * variant 0 and the view model store owner for any other variant, each computed from the stored
 * activity when invoke() is called, not when the object is constructed.
 */
package ru.evtatia.sdk.auth.socialAccounts.esia;

import kotlin.jvm.functions.Function0;

public final class EsiaActivityProvider implements Function0 {
    // Selects which activity value invoke() provides
    public final int variant;
    public final EsiaActivity activity;

    public EsiaActivityProvider(EsiaActivity esiaActivity, int variant) {
        this.variant = variant;
        this.activity = esiaActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return EsiaActivity.provideViewModelFactory(this.activity);
            default:
                return EsiaActivity.provideViewModelStoreOwner(this.activity);
        }
    }
}
