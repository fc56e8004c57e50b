/*
 * Packs the arguments for one of two composable calls into a two-argument function that is run
 * later with a Composer and an int. Each constructor fixes classId and fills the same set of
 * fields. invoke casts its first argument to Composer and unboxes its second as Integer. It then
 * forwards the stored fields to CardDetailsView when classId is 0 and to InformersKt.Informer
 * otherwise. Because both targets share the fields, a field's name need not match the parameter it
 * feeds.
 */
package ru.evtatia.sdk.guiCompose.views.cards;

import D0.c_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.evtatia.sdk.guiCompose.views.informers.InformersKt;

public final class CardDetailsLambda implements Function2 {
    // Selects which target invoke() calls.
    public final int classId;
    public final c_2 icon;
    public final Modifier modifier;
    public final long description;
    public final String amount;
    public final String cardNumber;
    /**
     * Typed Object because the first constructor stores a c_2 here and the second a Function0;
     * invoke casts it back to the type its branch needs.
     */
    public final Object icon2;
    public final boolean changed1;
    public final int changed;
    public final int changed$iv;

    /**
     * Sets classId to 0, so invoke calls CardDetailsView with the fields in this parameter order.
     */
    public CardDetailsLambda(c_2 icon, Modifier modifier, long description, String cardNumber, String amount, c_2 icon2, boolean changed1, int changed, int changed$iv) {
        this.classId = 0;
        this.icon = icon;
        this.modifier = modifier;
        this.description = description;
        this.cardNumber = cardNumber;
        this.amount = amount;
        this.icon2 = icon2;
        this.changed1 = changed1;
        this.changed = changed;
        this.changed$iv = changed$iv;
    }

    /**
     * Sets classId to 1, and any non-zero classId routes invoke to Informer, so the field order
     * here follows Informer's parameter list.
     */
    public CardDetailsLambda(String cardNumber, Modifier modifier, String amount, c_2 icon, long description, boolean changed1, Function0 icon2, int changed, int changed$iv) {
        this.classId = 1;
        this.cardNumber = cardNumber;
        this.modifier = modifier;
        this.amount = amount;
        this.icon = icon;
        this.description = description;
        this.changed1 = changed1;
        this.icon2 = icon2;
        this.changed = changed;
        this.changed$iv = changed$iv;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if obj2 is null and ClassCastException if
                // it is not an Integer.
                int intValue = (Integer) obj2;
                return CardDetailsViewKt.CardDetailsView(this.icon, this.modifier, this.description, this.cardNumber, this.amount, (c_2) this.icon2, this.changed1, this.changed, this.changed$iv, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                return InformersKt.Informer(this.cardNumber, this.modifier, this.amount, this.icon, this.description, this.changed1, (Function0) this.icon2, this.changed, this.changed$iv, composer2, intValue2);
        }
    }
}
