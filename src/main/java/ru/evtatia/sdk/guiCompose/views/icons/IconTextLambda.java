/*
 * Stores a text label with its modifier, highlight flag, shape type and two ints, and on invoke
 * renders it through one of two IconViewsKt text icon views. Kind 0 uses invokeTextIconView and
 * every other value uses invokeSecondTextIconView, so only zero versus non-zero matters.
 */
package ru.evtatia.sdk.guiCompose.views.icons;

import N8.n_2;

import r0.q_2;

public final class IconTextLambda implements n_2 {
    public final int kind;
    public final String text;
    public final q_2 modifier;
    public final boolean highlighted;
    public final IconShapeType shapeType;
    public final int width;
    public final int height;

    public IconTextLambda(String text, q_2 modifier, boolean highlighted, IconShapeType shapeType, int width, int height, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.highlighted = highlighted;
        this.shapeType = shapeType;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.n_2 composer = (e0.n_2) obj;
        // The Integer argument is unboxed and passed on unchanged as the final parameter.
        int changed = ((Integer) obj2).intValue();

        switch (this.kind) {
            case 0:
                return IconViewsKt.invokeTextIconView(this.text, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
            default:
                return IconViewsKt.invokeSecondTextIconView(this.text, modifier, this.highlighted, this.shapeType, this.width, this.height, composer, changed);
        }
    }
}
