/*
 * Keeps two strings, two c_2 values, a Modifier, flags, an icon shape, an action and three ints in
 * final fields, then replays them into one of three TagLargeItemsKt functions when invoked as a
 * Function2. The kind value, given as the last constructor argument, selects the call: 0 runs
 * TagLargeItemsKt.b, 1 runs TagLargeItemsKt.d and anything else runs TagLargeItemsKt.c. All three
 * branches send the same eighteen stored values plus the Composer and an int, in the same order,
 * with no casts on stored fields.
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
public final class TagLargeItemTwoImagesComposable implements Function2 {

    public final int kind;
    public final String text;
    /**
     * Comes from the second constructor parameter and is passed directly after text in every
     * target call.
     */
    public final String secondaryText;
    public final Modifier style;
    public final TextType textType;
    public final String subtitle;
    public final boolean enabled;
    public final c_2 listener;
    public final c_2 secondaryListener;
    public final boolean compact;
    public final boolean expanded;
    public final TagButtonType buttonType;
    public final boolean closable;
    public final IconShapeType iconShapeType;
    public final Function0 action;
    public final int horizontalPadding;
    public final int verticalPadding;
    public final int spacing;

    public TagLargeItemTwoImagesComposable(
        String str, String str2, Modifier modifier, TextType textType, String str3, boolean z, c_2 imageSource,
        c_2 imageSource2, boolean z3, boolean z4, TagButtonType tagButtonType, boolean z5,
        IconShapeType iconShapeType, Function0 function0, int i4, int i5, int i6, int i42
    ) {
        // kind is taken from i42. i4, i5 and i6 become horizontalPadding, verticalPadding and
        // spacing, and the two c_2 parameters become listener and secondaryListener in order.
        this.kind = i42;
        this.text = str;
        this.secondaryText = str2;
        this.style = modifier;
        this.textType = textType;
        this.subtitle = str3;
        this.enabled = z;
        this.listener = imageSource;
        this.secondaryListener = imageSource2;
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
                return TagLargeItemsKt.b(
                    this.text, this.secondaryText, this.style, this.textType, this.subtitle, this.enabled, this.listener,
                    this.secondaryListener, this.compact, this.expanded, this.buttonType, this.closable, this.iconShapeType,
                    this.action, this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
            // Uses the same argument list as case 0, directed to TagLargeItemsKt.d.
            case 1:
                return TagLargeItemsKt.d(
                    this.text, this.secondaryText, this.style, this.textType, this.subtitle, this.enabled, this.listener,
                    this.secondaryListener, this.compact, this.expanded, this.buttonType, this.closable, this.iconShapeType,
                    this.action, this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
            // Covers kind 2 and every other value besides 0 and 1. For example, kind -1 also calls
            // TagLargeItemsKt.c.
            default:
                return TagLargeItemsKt.c(
                    this.text, this.secondaryText, this.style, this.textType, this.subtitle, this.enabled, this.listener,
                    this.secondaryListener, this.compact, this.expanded, this.buttonType, this.closable, this.iconShapeType,
                    this.action, this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
        }
    }
}
