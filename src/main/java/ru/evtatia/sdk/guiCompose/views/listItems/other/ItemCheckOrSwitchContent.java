/*
 * Stores the arguments of either the check item or the switch item, and replays the matching call
 * on invoke. Each constructor fixes variant itself: the TextType overload sets 0 and the U_2
 * overload sets 1. That pairing is what keeps the cast on the shared textAppearance field valid.
 * invoke casts the composer, unboxes the Integer flags, and passes the fields plus both values to
 * ItemCheckViewKt or ItemSwitchViewKt.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.other;

import N8.a_2;
import N8.n_2;
import a1.U_2;
import r0.q_2;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

// Restarts either the check item (variant 0, text type) or the switch item (variant 1, text style).
public final class ItemCheckOrSwitchContent implements n_2 {
    /**
     * Never passed in by callers. It is set to 0 or 1 by whichever constructor ran, and invoke
     * sends 1 to the default branch.
     */
    public final int variant;
    public final String title;
    public final q_2 modifier;
    /**
     * Shared slot that holds a TextType for variant 0 or a U_2 for variant 1. Each branch casts it
     * back to the type its constructor stored.
     */
    public final Object textAppearance;
    public final boolean checked;
    public final boolean enabled;
    public final boolean showDivider;
    public final a_2 onClick;
    public final int changed;
    /**
     * Only one changed int exists here, unlike the link items. Both it and defaults are forwarded
     * without being read.
     */
    public final int defaults;

    /**
     * Check item constructor. Since it sets variant to 0, invoke will cast textAppearance to
     * TextType.
     */
    public ItemCheckOrSwitchContent(String title, q_2 modifier, TextType textType, boolean checked, boolean enabled, boolean showDivider, a_2 onClick, int changed, int defaults) {
        this.variant = 0;
        this.title = title;
        this.modifier = modifier;
        this.textAppearance = textType;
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
        e0.n_2 composer = (e0.n_2) composerObject;
        switch (variant) {
            case 0: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                q_2 modifier = this.modifier;
                // This cast holds because only the TextType constructor sets variant 0. A null
                // textType still passes the cast.
                TextType textType = (TextType) this.textAppearance;
                boolean checked = this.checked;
                boolean enabled = this.enabled;
                boolean showDivider = this.showDivider;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int defaults = this.defaults;
                return ItemCheckViewKt.recomposeItemCheckView(title, modifier, textType, checked, enabled, showDivider, onClick, changed, defaults, composer, flags);
            }
            default: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                q_2 modifier = this.modifier;
                boolean checked = this.checked;
                boolean enabled = this.enabled;
                boolean showDivider = this.showDivider;
                // This cast holds because variant 1 comes only from the constructor that stores a
                // U_2.
                U_2 textStyle = (U_2) this.textAppearance;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int defaults = this.defaults;
                // Unlike the check call, the text style comes after showDivider here, matching the
                // switch constructor parameter order.
                return ItemSwitchViewKt.recomposeStyledItemSwitchView(title, modifier, checked, enabled, showDivider, textStyle, onClick, changed, defaults, composer, flags);
            }
        }
    }

    /**
     * Switch item constructor. It sets variant to 1 so that invoke takes the default branch and
     * casts textAppearance to U_2.
     */
    public ItemCheckOrSwitchContent(String title, q_2 modifier, boolean checked, boolean enabled, boolean showDivider, U_2 textStyle, a_2 onClick, int changed, int defaults) {
        this.variant = 1;
        this.title = title;
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.showDivider = showDivider;
        this.textAppearance = textStyle;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }
}
