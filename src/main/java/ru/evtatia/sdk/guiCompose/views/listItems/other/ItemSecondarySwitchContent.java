/*
 * Stores the arguments of a switch item and replays one of two calls on invoke. Variant 0 calls
 * ItemSecondarySwitchViewKt, and any other value calls ItemSwitchViewKt. The fields are final and
 * set once. Both calls take the same argument list, ending with the cast composer and the unboxed
 * Integer flags.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import N8.a_2;
import N8.n_2;
import r0.q_2;

// Restarts the secondary switch item (variant 0) or the plain switch item.
public final class ItemSecondarySwitchContent implements n_2 {
    /**
     * 0 draws the secondary switch item. Every other number, such as 1 or 2, draws the plain
     * switch item through the default branch.
     */
    public final int variant;
    public final String title;
    public final q_2 modifier;
    public final boolean checked;
    public final boolean enabled;
    public final boolean showDivider;
    public final a_2 onClick;
    public final int changed;
    /**
     * Forwarded with changed just before the composer. Neither int is read here.
     */
    public final int defaults;

    public ItemSecondarySwitchContent(String title, q_2 modifier, boolean checked, boolean enabled, boolean showDivider, a_2 onClick, int changed, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        // A wrong composer type throws ClassCastException at this cast. A null flags value throws
        // NullPointerException when unboxed inside the branch.
        e0.n_2 composer = (e0.n_2) composerObject;
        switch (variant) {
            case 0: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                q_2 modifier = this.modifier;
                boolean checked = this.checked;
                boolean enabled = this.enabled;
                boolean showDivider = this.showDivider;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int defaults = this.defaults;
                return ItemSecondarySwitchViewKt.recomposeItemSecondarySwitchView(title, modifier, checked, enabled, showDivider, onClick, changed, defaults, composer, flags);
            }
            default: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                q_2 modifier = this.modifier;
                boolean checked = this.checked;
                boolean enabled = this.enabled;
                boolean showDivider = this.showDivider;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int defaults = this.defaults;
                // Receives exactly the arguments that case 0 passes. Only the target class and
                // method differ.
                return ItemSwitchViewKt.recomposeItemSwitchView(title, modifier, checked, enabled, showDivider, onClick, changed, defaults, composer, flags);
            }
        }
    }
}
