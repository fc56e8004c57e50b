/*
 * Stores seventeen constructor arguments so that one Function2 instance, when invoked with a
 * Composer and an Integer, passes them all to TagItemsKt.b or TagItemsKt.a. Both targets receive
 * the same arguments in the same order, so kind alone chooses the call: 0 goes to b and any other
 * value to a. The hint slot is typed String here and iconShapeType is forwarded as well, so no
 * stored field needs a cast before the call.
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

/**
 * Обертка лямбды
 */
public final class TagItemHintComposable implements Function2 {

    public final int kind;
    public final String text;
    public final Modifier style;
    public final TextType textType;
    public final String subtitle;
    public final boolean enabled;
    /**
     * Declared as String, so both branches can pass it directly with no runtime cast.
     */
    public final String hint;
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

    public TagItemHintComposable(
        String str, Modifier modifier, TextType textType, String str2, boolean z, String str3, c_2 imageSource,
        boolean z3, boolean z4, TagButtonType tagButtonType, boolean z5, IconShapeType iconShapeType, Function0 function0,
        int i4, int i5, int i6, int i42
    ) {
        // kind comes from the final parameter i42. The three int parameters before it fill
        // horizontalPadding, verticalPadding and spacing in that order.
        this.kind = i42;
        this.text = str;
        this.style = modifier;
        this.textType = textType;
        this.subtitle = str2;
        this.enabled = z;
        this.hint = str3;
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        switch (kind) {
            case 0:
                return TagItemsKt.b(
                    this.text, this.style, this.textType, this.subtitle, this.enabled, this.hint, this.listener,
                    this.compact, this.expanded, this.buttonType, this.closable, this.iconShapeType, this.action,
                    this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
            // Any kind other than 0 reaches TagItemsKt.a, with the same argument list that case 0
            // sends to TagItemsKt.b.
            default:
                return TagItemsKt.a(
                    this.text, this.style, this.textType, this.subtitle, this.enabled, this.hint, this.listener,
                    this.compact, this.expanded, this.buttonType, this.closable, this.iconShapeType, this.action,
                    this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
        }
    }
}
