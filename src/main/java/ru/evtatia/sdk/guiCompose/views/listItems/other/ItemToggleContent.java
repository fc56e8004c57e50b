/*
 * Holds an enabled flag and an a_2 callback, and on each no-argument invoke passes both to one of
 * three click handlers chosen by variant.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import N8.a_2;

// Click handler shared by the check and switch items; the variant selects the item.
public final class ItemToggleContent implements a_2 {
    /**
     * 0 routes to onCheckClick and 1 to onSwitchClick. Any other value, for example 2, routes to
     * onSwitchToggle.
     */
    public final int variant;
    public final boolean enabled;
    public final a_2 onClick;

    public ItemToggleContent(boolean enabled, a_2 onClick, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                boolean enabled = this.enabled;
                a_2 onClick = this.onClick;
                return ItemCheckViewKt.onCheckClick(enabled, onClick);
            case 1:
                return ItemSwitchViewKt.onSwitchClick(this.enabled, this.onClick);
            default:
                return ItemSwitchViewKt.onSwitchToggle(this.enabled, this.onClick);
        }
    }
}
