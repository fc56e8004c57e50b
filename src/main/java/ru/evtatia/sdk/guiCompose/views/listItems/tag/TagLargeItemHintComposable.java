/*
 * Stores the arguments for three rendering calls and replays them when invoked as a Function2 with
 * a Composer and an Integer. Two constructors fill the same fields with differently typed values.
 * The first takes String values for decoration and hint plus an explicit kind, meant for 0 or 1.
 * The second fixes kind at 2 and stores an r and a c_2 there instead. invoke sends kind 0 to
 * TagLargeItemsKt.i and kind 1 to TagLargeItemsKt.e, casting both fields to String. Every other
 * kind goes to TagItemsKt.d, casting them to r and c_2, so each kind must match the constructor
 * that produced the field types.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.tag;

import D0.c_2;

import N8.Function0;
import N8.Function2;

import e0.Composer;

import r0.Modifier;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

import y0.r;

/**
 * Обертка лямбды
 */
public final class TagLargeItemHintComposable implements Function2 {

    public final int kind;
    public final String text;
    public final String subtitle;
    public final Modifier style;
    public final TextType textType;
    /**
     * Typed Object because the first constructor stores a String here and the second stores an r
     * value.
     */
    public final Object decoration;
    public final boolean enabled;
    /**
     * Holds a String from the first constructor or a c_2 from the second, and invoke casts it to
     * match kind.
     */
    public final Object hint;
    public final c_2 listener;
    public final boolean compact;
    public final boolean expanded;
    public final TagButtonType buttonType;
    public final boolean closable;
    public final IconShapeType iconShapeType;
    public final Function0 action;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int spacing;

    /**
     * For kinds 0 and 1. Passing any other kind here sends the stored Strings down the default
     * branch, where the cast to r or c_2 throws ClassCastException unless both are null.
     */
    public TagLargeItemHintComposable(
        String str, String str2, Modifier modifier, TextType textType, String str3, boolean z, String str4, c_2 imageSource,
        boolean z3, boolean z4, TagButtonType tagButtonType, boolean z5, IconShapeType iconShapeType, Function0 function0,
        int i4, int i5, int i6, int i42
    ) {
        this.kind = i42;
        this.text = str;
        this.subtitle = str2;
        this.style = modifier;
        this.textType = textType;
        this.decoration = str3;
        this.enabled = z;
        this.hint = str4;
        this.listener = imageSource;
        this.compact = z3;
        this.expanded = z4;
        this.buttonType = tagButtonType;
        this.closable = z5;
        this.iconShapeType = iconShapeType;
        this.action = function0;
        this.horizontalPadding = i4;
        this.verticalPadding = i5;
        this.spacing = i6;
    }

    /**
     * Has no kind parameter and always produces kind 2, the only value whose branch expects an r
     * in decoration and a c_2 in hint.
     */
    public TagLargeItemHintComposable(
        String str, Modifier modifier, TextType textType, String str2, boolean z, c_2 imageSource,
        r vectorSource, c_2 imageSource2, boolean z3, boolean z4, TagButtonType tagButtonType, boolean z5,
        IconShapeType iconShapeType, Function0 function0, int i4, int i5, int i6
    ) {
        // Kind 2 is not listed in the switch, so it falls to the default case and calls
        // TagItemsKt.d.
        this.kind = 2;
        this.text = str;
        this.style = modifier;
        this.textType = textType;
        // Here subtitle is filled from the fourth parameter, after textType, which is the position
        // it takes in the TagItemsKt.d call.
        this.subtitle = str2;
        this.enabled = z;
        this.listener = imageSource;
        this.decoration = vectorSource;
        this.hint = imageSource2;
        this.compact = z3;
        this.expanded = z4;
        this.buttonType = tagButtonType;
        this.closable = z5;
        this.iconShapeType = iconShapeType;
        this.action = function0;
        this.horizontalPadding = i4;
        this.verticalPadding = i5;
        this.spacing = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                return TagLargeItemsKt.i(
                    this.text, this.subtitle, this.style, this.textType, (String) this.decoration, this.enabled,
                    (String) this.hint, this.listener, this.compact, this.expanded, this.buttonType, this.closable,
                    this.iconShapeType, this.action, this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
            // Passes the same arguments and casts as case 0, but calls TagLargeItemsKt.e.
            case 1:
                return TagLargeItemsKt.e(
                    this.text, this.subtitle, this.style, this.textType, (String) this.decoration, this.enabled,
                    (String) this.hint, this.listener, this.compact, this.expanded, this.buttonType, this.closable,
                    this.iconShapeType, this.action, this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
            // Reached for kind 2, which the second constructor sets, and for any other value
            // outside 0 and 1. Here decoration is cast to r and hint to c_2, in the order
            // TagItemsKt.d expects them.
            default:
                return TagItemsKt.d(
                    this.text, this.style, this.textType, this.subtitle, this.enabled, this.listener, (r) this.decoration,
                    (c_2) this.hint, this.compact, this.expanded, this.buttonType, this.closable, this.iconShapeType,
                    this.action, this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
        }
    }
}
