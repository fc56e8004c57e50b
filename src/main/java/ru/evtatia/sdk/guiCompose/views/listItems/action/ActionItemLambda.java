/*
 * Holds the arguments of an image-style list item and, on invoke, passes them with the call's
 * e0.n_2 and Integer arguments to one of six renderers chosen by kind. Kinds 0 to 2 go to the
 * first, second and third ActionItemsKt image action items, and kinds 3 and 4 go to the first and
 * second BonusItemsKt image bonus items. Any other kind goes to the third bonus item. Every branch
 * passes the same fields in the same order, so kind alone chooses the family and the variant.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.action;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.bonus.BonusItemsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

public final class ActionItemLambda implements n_2 {
    public final int kind;
    public final String title;
    public final q_2 modifier;
    public final TextType textType;
    public final c_2 primaryText;
    public final c_2 secondaryText;
    public final boolean enabled;
    public final boolean selected;
    public final boolean checked;
    public final boolean loading;
    public final IconShapeType shapeType;
    public final a_2 onClick;
    public final int width;
    public final int height;
    public final int padding;

    public ActionItemLambda(String title, q_2 modifier, TextType textType, c_2 primaryText, c_2 secondaryText, boolean enabled, boolean selected, boolean checked, boolean loading, IconShapeType shapeType, a_2 onClick, int width, int height, int padding, int kind) {
        this.kind = kind;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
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
        // The first argument must be an e0.n_2 instance, or this cast throws ClassCastException
        // before any renderer runs.
        e0.n_2 composer = (e0.n_2) obj;

        // Out-of-range kind values are not rejected, and all of them reach the default branch. For
        // example, kind 7 and kind -1 both end at invokeThirdImageBonusItem.
        switch (this.kind) {
            case 0:
                // modifier here is the field, read without this., because the method declares no
                // local of that name.
                return ActionItemsKt.invokeImageActionItem(this.title, modifier, this.textType, this.primaryText, this.secondaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
            case 1:
                return ActionItemsKt.invokeSecondImageActionItem(this.title, modifier, this.textType, this.primaryText, this.secondaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
            case 2:
                return ActionItemsKt.invokeThirdImageActionItem(this.title, modifier, this.textType, this.primaryText, this.secondaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
            case 3:
                return BonusItemsKt.invokeImageBonusItem(this.title, modifier, this.textType, this.primaryText, this.secondaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
            case 4:
                return BonusItemsKt.invokeSecondImageBonusItem(this.title, modifier, this.textType, this.primaryText, this.secondaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
            default:
                return BonusItemsKt.invokeThirdImageBonusItem(this.title, modifier, this.textType, this.primaryText, this.secondaryText, this.enabled, this.selected, this.checked, this.loading, this.shapeType, this.onClick, this.width, this.height, this.padding, composer, ((Integer) obj2).intValue());
        }
    }
}
