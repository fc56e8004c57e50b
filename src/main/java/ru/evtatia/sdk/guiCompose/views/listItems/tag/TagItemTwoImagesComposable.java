/*
 * Holds two c_2 values alongside text, style, flags, an icon shape, an action and three ints, and
 * replays them into one of three TagItemsKt functions when invoked as a Function2. The kind value,
 * passed last to the constructor, selects the target: 0 calls TagItemsKt.f, 1 calls TagItemsKt.h
 * and every other value calls TagItemsKt.g. All three targets receive the same seventeen stored
 * values plus the Composer and an int, in identical order, so switching kind changes only which
 * function runs.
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
public final class TagItemTwoImagesComposable implements Function2 {

    public final int kind;
    public final String text;
    public final Modifier style;
    public final TextType textType;
    public final String subtitle;
    public final boolean enabled;
    /**
     * Filled from the first c_2 constructor parameter, while secondaryListener takes the second.
     * Every branch passes them in that order, so swapping the constructor arguments swaps their
     * positions in each target call.
     */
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

    public TagItemTwoImagesComposable(
        String str, Modifier modifier, TextType textType, String str2, boolean z, c_2 imageSource,
        c_2 imageSource2, boolean z3, boolean z4, TagButtonType tagButtonType, boolean z5,
        IconShapeType iconShapeType, Function0 function0, int i4, int i5, int i6, int i42
    ) {
        // kind is the last parameter (i42), and i4, i5 and i6 become horizontalPadding,
        // verticalPadding and spacing.
        this.kind = i42;
        this.text = str;
        this.style = modifier;
        this.textType = textType;
        this.subtitle = str2;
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
                return TagItemsKt.f(
                    this.text, this.style, this.textType, this.subtitle, this.enabled, this.listener, this.secondaryListener,
                    this.compact, this.expanded, this.buttonType, this.closable, this.iconShapeType, this.action,
                    this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
            // Same arguments as case 0, but sent to TagItemsKt.h instead of TagItemsKt.f.
            case 1:
                return TagItemsKt.h(
                    this.text, this.style, this.textType, this.subtitle, this.enabled, this.listener, this.secondaryListener,
                    this.compact, this.expanded, this.buttonType, this.closable, this.iconShapeType, this.action,
                    this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
            // Reached for kind 2 and for any other value outside 0 and 1, negative ones included.
            // For example, kind 5 also calls TagItemsKt.g.
            default:
                return TagItemsKt.g(
                    this.text, this.style, this.textType, this.subtitle, this.enabled, this.listener, this.secondaryListener,
                    this.compact, this.expanded, this.buttonType, this.closable, this.iconShapeType, this.action,
                    this.horizontalPadding, this.verticalPadding, this.spacing, composer,
                    ((Integer) obj2).intValue()
                );
        }
    }
}
