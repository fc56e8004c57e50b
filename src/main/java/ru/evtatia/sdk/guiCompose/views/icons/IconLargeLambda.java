/*
 * Stores one large icon or list item setup and, on invoke, passes the stored target, modifier, two
 * flags and two ints to the renderer that kind selects, along with the call's two arguments. Kinds
 * 0, 1 and 2 cast the target to c_2 and call the primary, fade and primary-inverse large vector
 * views. Every other kind casts it to String and calls ItemListViewKt.invokeItemListView.
 */
package ru.evtatia.sdk.guiCompose.views.icons;

import D0.c_2;

import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemListViewKt;

public final class IconLargeLambda implements n_2 {
    public final int kind;
    public final Object target;
    public final q_2 modifier;
    public final boolean highlighted;
    public final boolean compact;
    public final int width;
    public final int height;

    public IconLargeLambda(Object target, q_2 modifier, boolean highlighted, boolean compact, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.compact = compact;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.n_2 composer = (e0.n_2) obj;
        int changed = ((Integer) obj2).intValue();

        // Kind is final and set only at construction, so an instance always renders the same
        // variant. The target's runtime type must match the cast for that kind, or invoke throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return IconLargeViewsKt.invokeIconVectorPrimaryLargeView((c_2) this.target, modifier, this.highlighted, this.compact, this.width, this.height, composer, changed);
            case 1:
                return IconLargeViewsKt.invokeIconVectorFadeLargeView((c_2) this.target, modifier, this.highlighted, this.compact, this.width, this.height, composer, changed);
            case 2:
                return IconLargeViewsKt.invokeIconVectorPrimaryInverseLargeView((c_2) this.target, modifier, this.highlighted, this.compact, this.width, this.height, composer, changed);
            default:
                return ItemListViewKt.invokeItemListView((String) this.target, modifier, this.highlighted, this.compact, this.width, this.height, composer, changed);
        }
    }
}
