/*
 * Stores a float and an a0_2 state, then passes both together with a cast x_2 layout object to one
 * of four layout callbacks each time it is invoked. The variant, fixed at construction, picks the
 * text, progress, label or secondary callback.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import N8.k;
import O0.x_2;
import e0.a0_2;

// Layout callback that stores a float value into a state; the variant selects the item.
public final class ItemDetailFloatContent implements k {
    /**
     * 0 is the text callback, 1 the progress callback and 2 the label callback. Any other value,
     * for example 3, goes to the secondary callback.
     */
    public final int variant;
    public final float value;
    public final a0_2 state;

    public ItemDetailFloatContent(float value, a0_2 state, int variant) {
        this.variant = variant;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(Object layoutObject) {
        int variant = this.variant;
        // Throws ClassCastException if the argument is not an x_2, before any callback runs.
        x_2 layout = (x_2) layoutObject;
        switch (variant) {
            case 0:
                return ItemDataViewKt$ItemTextView$2.onTextLayout(this.value, this.state, layout);
            case 1:
                return ItemDetailProgressViewKt$ItemProgressView$2.onProgressLayout(this.value, this.state, layout);
            case 2:
                return ItemDetailProgressViewKt$ItemProgressView$2.onLabelLayout(this.value, this.state, layout);
            default:
                return ItemDetailSecondaryViewKt$ItemDetailSecondaryView$2.onSecondaryLayout(this.value, this.state, layout);
        }
    }
}
