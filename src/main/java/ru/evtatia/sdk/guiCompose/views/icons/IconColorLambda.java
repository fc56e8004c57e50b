/*
 * Stores an icon target, two long values, a shape type, a modifier and a width, then passes them
 * on every invoke call to one of two IconViewsKt renderers, adding the call's two arguments. Kind
 * 0 casts the target to String and calls the text variant. Any other kind casts it to c_2 and
 * calls the image variant. A target whose type does not match its kind makes invoke throw
 * ClassCastException.
 */
package ru.evtatia.sdk.guiCompose.views.icons;

import D0.c_2;

import N8.n_2;

import r0.q_2;

public final class IconColorLambda implements n_2 {
    public final int kind;
    public final Object target;
    public final long tintLow;
    public final long tintHigh;
    public final IconShapeType shapeType;
    public final q_2 modifier;
    public final int width;

    public IconColorLambda(Object target, long tintLow, long tintHigh, IconShapeType shapeType, q_2 modifier, int width, int kind) {
        this.kind = kind;
        this.target = target;
        this.tintLow = tintLow;
        this.tintHigh = tintHigh;
        this.shapeType = shapeType;
        this.modifier = modifier;
        this.width = width;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        e0.n_2 composer = (e0.n_2) obj;
        // The second argument must be a non-null Integer, because unboxing a null here throws
        // NullPointerException.
        int changed = ((Integer) obj2).intValue();

        switch (this.kind) {
            case 0:
                q_2 textModifier = this.modifier;
                int textWidth = this.width;
                return IconViewsKt.invokeColoredTextIconView((String) this.target, this.tintLow, this.tintHigh, this.shapeType, textModifier, textWidth, composer, changed);
            default:
                q_2 imageModifier = this.modifier;
                int imageWidth = this.width;
                return IconViewsKt.invokeColoredImageIconView((c_2) this.target, this.tintLow, this.tintHigh, this.shapeType, imageModifier, imageWidth, composer, changed);
        }
    }
}
