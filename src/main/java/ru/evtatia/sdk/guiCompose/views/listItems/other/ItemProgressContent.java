/*
 * Stores the arguments of one of three progress items, and replays the matching call on invoke.
 * The trailing field holds a String for variants 0 and 1 and an o_2 for variant 2. The first
 * constructor always sets variant 2 with an o_2. The second stores a String and takes the variant
 * from its caller. invoke casts the composer, unboxes the Integer flags, and forwards the values
 * in the order each callee expects.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import N8.a_2;
import N8.n_2;
import N8.o_2;
import r0.q_2;

// Restarts one of the progress items; variant 2 carries a composable slot instead of a string.
public final class ItemProgressContent implements n_2 {
    /**
     * 0 calls invokeItemDetailProgressView and 1 calls updateItemTagProgressView. Any other value
     * reaches the default branch, which casts trailing to o_2.
     */
    public final int variant;
    public final String title;
    public final String value;
    public final q_2 modifier;
    /**
     * Either a String or an o_2, depending on which constructor ran. The branches cast it back, so
     * a mismatch with variant throws ClassCastException in invoke.
     */
    public final Object trailing;
    public final float progress;
    public final boolean enabled;
    public final a_2 onClick;
    public final int changed;
    public final int defaults;

    /**
     * The slot constructor. It pins variant to 2 so that invoke treats trailing as an o_2.
     */
    public ItemProgressContent(String title, q_2 modifier, String value, float progress, boolean enabled, a_2 onClick, o_2 trailing, int changed, int defaults) {
        this.variant = 2;
        this.title = title;
        this.modifier = modifier;
        this.value = value;
        this.progress = progress;
        this.enabled = enabled;
        this.onClick = onClick;
        this.trailing = trailing;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        e0.n_2 composer = (e0.n_2) composerObject;
        switch (variant) {
            case 0: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                String value = this.value;
                int changed = this.changed;
                int defaults = this.defaults;
                // The two String variants pass title and value before modifier, then the trailing
                // string. The default branch instead puts modifier right after title.
                return ItemDetailProgressViewKt.invokeItemDetailProgressView(title, value, this.modifier, (String) this.trailing, this.progress, this.enabled, this.onClick, changed, defaults, composer, flags);
            }
            case 1: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                String value = this.value;
                int changed = this.changed;
                int defaults = this.defaults;
                return ItemTagProgressViewKt.updateItemTagProgressView(title, value, this.modifier, (String) this.trailing, this.progress, this.enabled, this.onClick, changed, defaults, composer, flags);
            }
            default: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                q_2 modifier = this.modifier;
                String value = this.value;
                float progress = this.progress;
                boolean enabled = this.enabled;
                a_2 onClick = this.onClick;
                o_2 trailing = (o_2) this.trailing;
                // The o_2 trailing content is passed after onClick here, not after modifier as in
                // the two String branches.
                return ItemDetailProgressViewKt.invokeItemProgressView(title, modifier, value, progress, enabled, onClick, trailing, this.changed, this.defaults, composer, flags);
            }
        }
    }

    /**
     * Variant comes from the caller. Only 0 or 1 suit the String trailing stored here, since any
     * other number makes invoke cast it to o_2.
     */
    public ItemProgressContent(String title, String value, q_2 modifier, String trailing, float progress, boolean enabled, a_2 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.value = value;
        this.modifier = modifier;
        this.trailing = trailing;
        this.progress = progress;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
