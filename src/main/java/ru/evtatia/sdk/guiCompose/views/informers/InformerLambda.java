/*
 * Stores the inputs of an informer view and, on invoke, passes them with the call's two arguments
 * to either InformersKt.invokeInformerView or PaymentAuthViews.invokeInformer. The constructor
 * decides which. The first sets kind to 0 and stores a String payload with a c_2 extra, and the
 * second sets kind to 1 and stores PaymentData with a k extra. invoke casts the shared Object
 * fields payload and extra back according to kind, so the two constructors and the two switch
 * branches must stay in step.
 */
package ru.evtatia.sdk.guiCompose.views.informers;

import D0.c_2;

import N8.a_2;
import N8.k;
import N8.n_2;

import ru.evtatia.sdk.kassa.payments.model.PaymentData;
import ru.evtatia.sdk.kassa.payments.paymentAuth.PaymentAuthViews;

public final class InformerLambda implements n_2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final Object payload;
    public final Object extra;
    public final a_2 primaryAction;
    public final a_2 secondaryAction;
    public final boolean enabled;
    public final boolean loading;
    public final int width;
    public final int height;

    public InformerLambda(String title, String subtitle, String payload, c_2 extra, a_2 primaryAction, a_2 secondaryAction, boolean enabled, boolean loading, int width, int height) {
        this.kind = 0;
        this.title = title;
        this.subtitle = subtitle;
        this.payload = payload;
        this.extra = extra;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.enabled = enabled;
        this.loading = loading;
        this.width = width;
        this.height = height;
    }

    /**
     * The parameter order differs from the first constructor, but fields are assigned by name, so
     * only the kind value and the runtime types of payload and extra differ.
     */
    public InformerLambda(PaymentData payload, String title, k extra, a_2 primaryAction, String subtitle, boolean enabled, a_2 secondaryAction, boolean loading, int width, int height) {
        this.kind = 1;
        this.payload = payload;
        this.title = title;
        this.extra = extra;
        this.primaryAction = primaryAction;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.secondaryAction = secondaryAction;
        this.loading = loading;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.n_2 composer = (e0.n_2) obj;
        int changed = ((Integer) obj2).intValue();

        switch (this.kind) {
            case 0:
                String text = (String) this.payload;
                c_2 image = (c_2) this.extra;
                return InformersKt.invokeInformerView(this.title, this.subtitle, text, image, this.primaryAction, this.secondaryAction, this.enabled, this.loading, this.width, this.height, composer, changed);
            // Kind is final and set only to 0 or 1, so only kind 1 reaches this branch. The
            // payment path takes title, subtitle and the actions in a different argument order
            // than the informer view.
            default:
                PaymentData data = (PaymentData) this.payload;
                k callback = (k) this.extra;
                return PaymentAuthViews.invokeInformer(data, this.title, callback, this.primaryAction, this.subtitle, this.enabled, this.secondaryAction, this.loading, this.width, this.height, composer, changed);
        }
    }
}
