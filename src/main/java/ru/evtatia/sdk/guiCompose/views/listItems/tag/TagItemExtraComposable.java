/*
 * Captures sixteen constructor arguments in final fields so that one Function2 object can later be
 * invoked with a Composer and an Integer and hand all of them to one of two TagItemsKt functions.
 * The kind value decides the target. With kind 0 the call goes to TagItemsKt.e, with extra cast to
 * Function2. With any other value it goes to TagItemsKt.c, with extra cast to String. No field is
 * reassigned, so repeated invocations forward identical stored arguments, and only the Composer
 * and the Integer can differ between calls.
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
public final class TagItemExtraComposable implements Function2 {

    public final int kind;
    public final String text;
    public final Modifier style;
    public final TextType textType;
    public final String subtitle;
    public final boolean enabled;
    /**
     * Typed Object because it holds a Function2 for kind 0 and a String otherwise. invoke casts it
     * without checking, so a non-null value of the other type throws ClassCastException.
     */
    public final Object extra;
    public final c_2 listener;
    public final boolean compact;
    public final boolean expanded;
    public final TagButtonType buttonType;
    public final boolean closable;
    public final Function0 action;
    public final int maxWidth;
    public final int minWidth;
    public final int spacing;

    public TagItemExtraComposable(
        String str, Modifier modifier, TextType textType, String str2, boolean z, Object obj,
        c_2 imageSource, boolean z3, boolean z4, TagButtonType tagButtonType, boolean z5, Function0 function0,
        int i4, int i5, int i6, int i42
    ) {
        // The selector is the last parameter but is stored first. The other parameters keep their
        // declared order, so i4, i5 and i6 become maxWidth, minWidth and spacing.
        this.kind = i42;
        this.text = str;
        this.style = modifier;
        this.textType = textType;
        this.subtitle = str2;
        this.enabled = z;
        this.extra = obj;
        this.listener = imageSource;
        this.compact = z3;
        this.expanded = z4;
        this.buttonType = tagButtonType;
        this.closable = z5;
        this.action = function0;
        this.maxWidth = i4;
        this.minWidth = i5;
        this.spacing = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                return TagItemsKt.e(
                    this.text, this.style, this.textType, this.subtitle, this.enabled, (Function2) this.extra, this.listener,
                    this.compact, this.expanded, this.buttonType, this.closable, this.action, this.maxWidth,
                    this.minWidth, this.spacing, composer, ((Integer) obj2).intValue()
                );
            // Catches every kind except 0, negative values included. For example, kind 1 or kind 7
            // both call TagItemsKt.c and require extra to be a String or null.
            default:
                return TagItemsKt.c(
                    this.text, this.style, this.textType, this.subtitle, this.enabled, (String) this.extra, this.listener,
                    this.compact, this.expanded, this.buttonType, this.closable, this.action, this.maxWidth,
                    this.minWidth, this.spacing, composer, ((Integer) obj2).intValue()
                );
        }
    }
}
