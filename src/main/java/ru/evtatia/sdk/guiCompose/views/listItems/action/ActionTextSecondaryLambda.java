/*
 * Binds the arguments of a simple text list item that has no shape type or padding: a String
 * subtitle, a c_2 text, four state flags, an a_2 click handler, and width and height. On invoke,
 * kind 0 calls ActionItemsKt.invokeSimpleTextActionItem and any other kind calls
 * BonusItemsKt.invokeSimpleTextBonusItem. Each call gets the call's e0.n_2 argument and the
 * unboxed Integer at the end.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ActionTextSecondaryLambda implements n_2 {
    public final int kind;
    public final String title;
    public final q_2 modifier;
    public final TextType textType;
    public final String subtitle;
    public final c_2 primaryText;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final boolean loading;
    public final a_2 onClick;
    public final int width;
    public final int height;

    public ActionTextSecondaryLambda(String title, q_2 modifier, TextType textType, String subtitle, c_2 primaryText, boolean enabled, boolean selected, boolean checked, boolean loading, a_2 onClick, int width, int height, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.subtitle = subtitle;
        this.primaryText = primaryText;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.loading = loading;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.n_2 composer = (e0.n_2) obj;

        // These locals shadow the fields, and each branch fills them from the fields before use.
        // Declaring them once above the switch lets both branches assign them.
        q_2 modifier;
        int width;

        switch (this.kind) {
            case 0:
                modifier = this.modifier;
                width = this.width;
                return ActionItemsKt.invokeSimpleTextActionItem(this.title, modifier, this.textType, this.subtitle, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.onClick, width, this.height, composer, ((Integer) obj2).intValue());
            default:
                modifier = this.modifier;
                width = this.width;
                // The bonus branch receives the same argument list in the same order as the action
                // branch, so the two renderers are called in the same way.
                return BonusItemsKt.invokeSimpleTextBonusItem(this.title, modifier, this.textType, this.subtitle, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.onClick, width, this.height, composer, ((Integer) obj2).intValue());
        }
    }
}
