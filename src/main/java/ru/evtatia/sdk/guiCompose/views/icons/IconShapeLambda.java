/*
 * Binds a c_2 image, a modifier, a highlight flag, a shape type and two ints. On invoke, it passes
 * them with the call's e0.n_2 and Integer arguments to one of eight IconViewsKt image icon
 * renderers, selected by kind. Kinds 0 through 6 go to the first through seventh variants in
 * order, and any other value, including a negative one, goes to the eighth. The target is already
 * typed c_2 at construction, so dispatch needs no cast.
 */
package ru.evtatia.sdk.guiCompose.views.icons;

import D0.c_2;

import N8.n_2;

import r0.q_2;

public final class IconShapeLambda implements n_2 {
    public final int kind;
    public final c_2 target;
    public final q_2 modifier;
    public final boolean highlighted;
    public final IconShapeType shapeType;
    public final int width;
    public final int height;

    public IconShapeLambda(c_2 target, q_2 modifier, boolean highlighted, IconShapeType shapeType, int width, int height, int kind) {
        this.kind = kind;
        this.target = target;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.shapeType = shapeType;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.n_2 composer = (e0.n_2) obj;
        // A null second argument throws NullPointerException here when it is unboxed, before any
        // renderer runs.
        int changed = ((Integer) obj2).intValue();

        // Reordering these cases changes which renderer an existing kind value reaches, so every
        // instance built with a fixed kind depends on this mapping staying as it is.
        switch (this.kind) {
            case 0:
                return IconViewsKt.invokeImageIconView(this.target, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
            case 1:
                return IconViewsKt.invokeSecondImageIconView(this.target, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
            case 2:
                return IconViewsKt.invokeThirdImageIconView(this.target, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
            case 3:
                return IconViewsKt.invokeFourthImageIconView(this.target, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
            case 4:
                return IconViewsKt.invokeFifthImageIconView(this.target, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
            case 5:
                return IconViewsKt.invokeSixthImageIconView(this.target, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
            case 6:
                return IconViewsKt.invokeSeventhImageIconView(this.target, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
            default:
                return IconViewsKt.invokeEighthImageIconView(this.target, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
        }
    }
}
