/*
 * One class serves two unrelated targets: the constructor used fixes variant, and the shared
 * fields take different meanings. Variant 0 forwards to HtmlTextKt.HtmlText with firstValue as a
 * U_2, secondValue as an Integer and callback as a k. Variant 1 forwards to
 * ErrorStateScreenKt.ErrorStateScreen with both values as strings and callback as an a_2.
 */
package ru.evtatia.sdk.guiCompose.views.text;

import N8.a_2;
import N8.k;
import N8.n_2;

import a1.U_2;

import r0.q_2;

import ru.evtatia.sdk.kassa.payments.ui.compose.ErrorStateScreenKt;

import y8.e_2;

// Dispatches to the HTML text or the error state screen composable, selected by variant.
public final class HtmlTextLambda implements n_2 {
    public final int variant;
    public final q_2 modifier;
    public final int number;
    public final String text;
    /**
     * Holds a U_2 in variant 0 and a title string in variant 1; secondValue likewise holds an
     * Integer or a message string.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final e_2 callback;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Sets variant to 1 so invoke takes the ErrorStateScreen branch. Here number is passed as that
     * call's second argument, right after the modifier.
     */
    public HtmlTextLambda(q_2 modifier, int number, String text, String title, String message, a_2 onAction, int changedFlags, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.number = number;
        this.text = text;
        this.firstValue = title;
        this.secondValue = message;
        this.callback = onAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        e0.n_2 composer = (e0.n_2) composerArg;
        int flags = (Integer) flagsArg;
        switch (this.variant) {
            case 0:
                // The argument order differs from the field order: text comes before the two
                // values, and number comes after them.
                return HtmlTextKt.HtmlText(this.modifier, this.text, (U_2) this.firstValue, (Integer) this.secondValue, this.number, (k) this.callback, this.changedFlags, this.defaultFlags, composer, flags);
            default:
                return ErrorStateScreenKt.ErrorStateScreen(this.modifier, this.number, this.text, (String) this.firstValue, (String) this.secondValue, (a_2) this.callback, this.changedFlags, this.defaultFlags, composer, flags);
        }
    }

    /**
     * Sets variant to 0. The color stays a boxed Integer and invoke casts it without unboxing, so
     * a null here reaches HtmlText unchanged.
     */
    public HtmlTextLambda(q_2 modifier, String text, U_2 style, Integer color, int number, k onTextClick, int changedFlags, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.text = text;
        this.firstValue = style;
        this.secondValue = color;
        this.number = number;
        this.callback = onTextClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
