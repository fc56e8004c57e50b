/*
 * Holds the arguments of a list item that has an icon: an r icon, two c_2 texts, four state flags,
 * a shape type, an a_2 click handler and three ints. On invoke, kind 0 renders through
 * ActionItemsKt.invokeIconActionItem and any other kind through BonusItemsKt.invokeIconBonusItem.
 * Both receive the same argument order, so the two item families share one holder. The call's
 * first argument is cast to e0.n_2, and the second is unboxed as Integer and passed last.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import y0.r;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ActionIconLambda implements n_2 {
    public final int kind;
    public final String title;
    public final q_2 modifier;
    public final TextType textType;
    public final c_2 subtitle;
    public final r icon;
    public final c_2 primaryText;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final boolean loading;
    public final IconShapeType shapeType;
    public final a_2 onClick;
    public final int width;
    public final int height;
    public final int padding;

    public ActionIconLambda(String title, q_2 modifier, TextType textType, c_2 subtitle, r icon, c_2 primaryText, boolean enabled, boolean selected, boolean checked, boolean loading, IconShapeType shapeType, a_2 onClick, int width, int height, int padding, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.subtitle = subtitle;
        this.icon = icon;
        this.primaryText = primaryText;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.loading = loading;
        this.shapeType = shapeType;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.n_2 composer = (e0.n_2) obj;

        // height and modifier are declared before the switch and assigned in each branch. padding
        // is declared inside case 0, and because switch cases share one block scope, the default
        // branch only assigns to that same variable. Moving or removing the declaration in case 0
        // would leave the default branch without a variable.
        int height;
        q_2 modifier;

        switch (this.kind) {
            case 0:
                modifier = this.modifier;
                height = this.height;
                int padding = this.padding;
                return ActionItemsKt.invokeIconActionItem(this.title, modifier, this.textType, this.subtitle, this.icon, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, height, padding, composer, ((Integer) obj2).intValue());
            default:
                modifier = this.modifier;
                height = this.height;
                padding = this.padding;
                return BonusItemsKt.invokeIconBonusItem(this.title, modifier, this.textType, this.subtitle, this.icon, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, height, padding, composer, ((Integer) obj2).intValue());
        }
    }
}
