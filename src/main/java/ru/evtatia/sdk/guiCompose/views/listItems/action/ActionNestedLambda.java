/*
 * Stores a list item whose body is a nested n_2 content value, together with a title, a text type,
 * a c_2 text, four state flags, an a_2 click handler and two ints. On invoke, kind 0 renders
 * through ActionItemsKt.invokeContentActionItem and any other kind through
 * BonusItemsKt.invokeContentBonusItem. Both receive the call's e0.n_2 argument and the unboxed
 * Integer last. The content value is passed through as is, and this class never invokes it.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ActionNestedLambda implements n_2 {
    public final int kind;
    public final String title;
    public final q_2 modifier;
    public final TextType textType;
    public final n_2 content;
    public final c_2 primaryText;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final boolean loading;
    public final a_2 onClick;
    public final int width;
    public final int height;

    public ActionNestedLambda(String title, q_2 modifier, TextType textType, n_2 content, c_2 primaryText, boolean enabled, boolean selected, boolean checked, boolean loading, a_2 onClick, int width, int height, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.content = content;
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

        // This local shadows the field of the same name. Each branch copies the field into it
        // before the call, so both paths pass the stored value.
        q_2 modifier;

        switch (this.kind) {
            case 0:
                modifier = this.modifier;
                return ActionItemsKt.invokeContentActionItem(this.title, modifier, this.textType, this.content, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.onClick, this.width, this.height, composer, ((Integer) obj2).intValue());
            default:
                modifier = this.modifier;
                return BonusItemsKt.invokeContentBonusItem(this.title, modifier, this.textType, this.content, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.onClick, this.width, this.height, composer, ((Integer) obj2).intValue());
        }
    }
}
