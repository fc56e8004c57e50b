/*
 * Wraps seventeen constructor arguments, including two leading strings, so that invoking this
 * Function2 with a Composer and an Integer forwards them to TagLargeItemsKt.a or
 * TagLargeItemsKt.g. The kind value decides both the target and how extra is read. Kind 0 casts
 * extra to String and calls a. Any other value casts extra to Function2 and calls g. This is the
 * reverse of the TagItemExtraComposable mapping, where kind 0 means Function2, so the two wrappers
 * cannot share kind values for the same extra.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.tag;

import D0.c_2;

import N8.Function0;
import N8.Function2;

import e0.Composer;

import r0.Modifier;

import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;
import ru.evtatia.sdk.guiCompose.views.tags.TagButtonType;

/**
 * Обертка лямбды
 */
public final class TagLargeItemExtraComposable implements Function2 {

    public final int kind;
    public final String text;
    public final String subtitle;
    public final Modifier style;
    public final TextType textType;
    public final String label;
    public final boolean enabled;
    /**
     * Holds a String when kind is 0 and a Function2 for any other kind. The unchecked cast in
     * invoke throws ClassCastException if a non-null value does not match.
     */
    public final Object extra;
    public final c_2 listener;
    public final boolean compact;
    public final boolean expanded;
    public final TagButtonType buttonType;
    public final boolean closable;
    public final Function0 action;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int spacing;

    public TagLargeItemExtraComposable(
        String str, String str2, Modifier modifier, TextType textType, String str3, boolean z, Object obj,
        c_2 imageSource, boolean z3, boolean z4, TagButtonType tagButtonType, boolean z5, Function0 function0,
        int i4, int i5, int i6, int i42
    ) {
        // Takes the selector from the last parameter. text and subtitle come from the first two
        // parameters, ahead of the Modifier, and the order matches the target calls.
        this.kind = i42;
        this.text = str;
        this.subtitle = str2;
        this.style = modifier;
        this.textType = textType;
        this.label = str3;
        this.enabled = z;
        this.extra = obj;
        this.listener = imageSource;
        this.compact = z3;
        this.expanded = z4;
        this.buttonType = tagButtonType;
        this.closable = z5;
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
                return TagLargeItemsKt.a(
                    this.text, this.subtitle, this.style, this.textType, this.label, this.enabled, (String) this.extra,
                    this.listener, this.compact, this.expanded, this.buttonType, this.closable, this.action,
                    this.horizontalPadding, this.verticalPadding, this.spacing, composer, ((Integer) obj2).intValue()
                );
            // Every kind but 0 arrives here, so the caller must have supplied a Function2 or null
            // as extra.
            default:
                return TagLargeItemsKt.g(
                    this.text, this.subtitle, this.style, this.textType, this.label, this.enabled, (Function2) this.extra,
                    this.listener, this.compact, this.expanded, this.buttonType, this.closable, this.action,
                    this.horizontalPadding, this.verticalPadding, this.spacing, composer, ((Integer) obj2).intValue()
                );
        }
    }
}
