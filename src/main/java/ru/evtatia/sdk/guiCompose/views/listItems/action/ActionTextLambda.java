/*
 * Stores the arguments of a list item with a text subtitle: a String subtitle, a c_2 text, four
 * state flags, a shape type, an a_2 click handler and three ints. On invoke, it passes them to one
 * of four renderers. Kinds 0 and 1 call the first and second ActionItemsKt text action items, kind
 * 2 calls the first BonusItemsKt text bonus item, and any other kind calls the second bonus item.
 * The call's e0.n_2 argument and the unboxed Integer come after the stored fields.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ActionTextLambda implements n_2 {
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
    public final IconShapeType shapeType;
    public final a_2 onClick;
    public final int width;
    public final int height;
    public final int padding;

    public ActionTextLambda(String title, q_2 modifier, TextType textType, String subtitle, c_2 primaryText, boolean enabled, boolean selected, boolean checked, boolean loading, IconShapeType shapeType, a_2 onClick, int width, int height, int padding, int kind) {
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
        this.shapeType = shapeType;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null or non-Integer second argument fails at unboxing inside the chosen branch, after
        // this cast has already succeeded.
        e0.n_2 composer = (e0.n_2) obj;

        // Every branch passes the same arguments in the same order, so adding a field means
        // updating all four calls together. An out-of-range kind such as 9 selects
        // invokeSecondTextBonusItem with no error.
        switch (this.kind) {
            case 0:
                return ActionItemsKt.invokeTextActionItem(this.title, modifier, this.textType, this.subtitle, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
            case 1:
                return ActionItemsKt.invokeSecondTextActionItem(this.title, modifier, this.textType, this.subtitle, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
            case 2:
                return BonusItemsKt.invokeTextBonusItem(this.title, modifier, this.textType, this.subtitle, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
            default:
                return BonusItemsKt.invokeSecondTextBonusItem(this.title, modifier, this.textType, this.subtitle, this.primaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
        }
    }
}
