/*
 * Stores the arguments of a large link item that shows a string value beside a single icon, and
 * replays one of two LinkLargeItemsKt calls with them on invoke. It uses the same callee class as
 * the large two-icon items but different methods. The fields are final and set once. invoke casts
 * the composer, unboxes the Integer flags, and passes the stored values in constructor order,
 * followed by those two.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.link;

import D0.c_2;
import N8.a_2;
import N8.n_2;
import r0.q_2;
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

// Restarts one of the large link items that show a string value next to an icon.
public final class LinkLargeStringItemsContent implements n_2 {
    /**
     * Only two outcomes exist here. 0 picks recomposeLargeValueLinkItem, and every other number,
     * including 1, picks recomposeLargeValueLinkItemSecondary.
     */
    public final int variant;
    public final String title;
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    public final String linkText;
    public final long color;
    /**
     * The displayed string value, which replaces the second icon of the two-icon large items. It
     * follows color and comes before icon in every call.
     */
    public final String value;
    /**
     * The single icon slot. There is no left or right pair in this class.
     */
    public final c_2 icon;
    public final boolean enabled;
    public final boolean showBadge;
    public final boolean showDivider;
    public final IconShapeType iconShape;
    public final a_2 onClick;
    /**
     * Forwarded as given, just before the composer and flags. This class never reads these ints.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Parameter order is title, subtitle, modifier, textType, linkText, color, value, icon, then
     * the flags and ints, with variant last.
     */
    public LinkLargeStringItemsContent(String title, String subtitle, q_2 modifier, TextType textType, String linkText, long color, String value, c_2 icon, boolean enabled, boolean showBadge, boolean showDivider, IconShapeType iconShape, a_2 onClick, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.linkText = linkText;
        this.color = color;
        this.value = value;
        this.icon = icon;
        this.enabled = enabled;
        this.showBadge = showBadge;
        this.showDivider = showDivider;
        this.iconShape = iconShape;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * A ClassCastException arises if composerObject is the wrong type or flagsObject is not an
     * Integer. A null flagsObject throws NullPointerException on unboxing.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        e0.n_2 composer = (e0.n_2) composerObject;
        switch (variant) {
            case 0: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                String subtitle = this.subtitle;
                q_2 modifier = this.modifier;
                TextType textType = this.textType;
                String linkText = this.linkText;
                long color = this.color;
                String value = this.value;
                c_2 icon = this.icon;
                boolean enabled = this.enabled;
                boolean showBadge = this.showBadge;
                boolean showDivider = this.showDivider;
                IconShapeType iconShape = this.iconShape;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int changed1 = this.changed1;
                int defaults = this.defaults;
                // The composer and the unboxed flags close the argument list. The default branch
                // differs only in calling the Secondary method.
                return LinkLargeItemsKt.recomposeLargeValueLinkItem(title, subtitle, modifier, textType, linkText, color, value, icon, enabled, showBadge, showDivider, iconShape, onClick, changed, changed1, defaults, composer, flags);
            }
            // Because this branch is the default and not case 1, a variant of 1, 2 or any value
            // other than 0 gives the secondary look.
            default: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                String subtitle = this.subtitle;
                q_2 modifier = this.modifier;
                TextType textType = this.textType;
                String linkText = this.linkText;
                long color = this.color;
                String value = this.value;
                c_2 icon = this.icon;
                boolean enabled = this.enabled;
                boolean showBadge = this.showBadge;
                boolean showDivider = this.showDivider;
                IconShapeType iconShape = this.iconShape;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int changed1 = this.changed1;
                int defaults = this.defaults;
                return LinkLargeItemsKt.recomposeLargeValueLinkItemSecondary(title, subtitle, modifier, textType, linkText, color, value, icon, enabled, showBadge, showDivider, iconShape, onClick, changed, changed1, defaults, composer, flags);
            }
        }
    }
}
