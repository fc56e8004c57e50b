/*
 * Stores the arguments of a link item whose value area holds either plain text or an n_2 slot, and
 * replays the matching LinkItemsKt call on invoke. Unlike the other link item holders, it keeps no
 * icon shape. Because the value field is declared as Object, the variant also decides how invoke
 * casts it. All fields are final and set once.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.link;

import D0.c_2;
import N8.a_2;
import N8.n_2;
import r0.q_2;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

// Restarts a link item whose value is either a string (variant 0) or a composable slot.
public final class LinkTextItemsContent implements n_2 {
    /**
     * 0 means value holds a String and recomposeTextLinkItem is called. Any other number means
     * value holds an n_2 and recomposeContentLinkItem is called.
     */
    public final int variant;
    public final String title;
    public final q_2 modifier;
    public final TextType textType;
    public final String linkText;
    public final long color;
    /**
     * Typed as Object so one field can hold either kind. The cast happens only in invoke, so a
     * mismatch with variant is not caught at construction.
     */
    public final Object value;
    public final c_2 icon;
    public final boolean enabled;
    public final boolean showBadge;
    public final boolean showDivider;
    public final a_2 onClick;
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * The value parameter accepts any object. Callers must pair a String with variant 0 and an n_2
     * with any other variant.
     */
    public LinkTextItemsContent(String title, q_2 modifier, TextType textType, String linkText, long color, Object value, c_2 icon, boolean enabled, boolean showBadge, boolean showDivider, a_2 onClick, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.textType = textType;
        this.linkText = linkText;
        this.color = color;
        this.value = value;
        this.icon = icon;
        this.enabled = enabled;
        this.showBadge = showBadge;
        this.showDivider = showDivider;
        this.onClick = onClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * The composer and the flags are cast and unboxed first. A null flagsObject throws
     * NullPointerException, and a wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        e0.n_2 composer = (e0.n_2) composerObject;
        switch (variant) {
            case 0: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                q_2 modifier = this.modifier;
                TextType textType = this.textType;
                String linkText = this.linkText;
                long color = this.color;
                // If value is not a String, this cast throws ClassCastException. A null value
                // passes the cast and reaches the callee as null.
                String value = (String) this.value;
                c_2 icon = this.icon;
                boolean enabled = this.enabled;
                boolean showBadge = this.showBadge;
                boolean showDivider = this.showDivider;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int changed1 = this.changed1;
                int defaults = this.defaults;
                return LinkItemsKt.recomposeTextLinkItem(title, modifier, textType, linkText, color, value, icon, enabled, showBadge, showDivider, onClick, changed, changed1, defaults, composer, flags);
            }
            default: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                q_2 modifier = this.modifier;
                TextType textType = this.textType;
                String linkText = this.linkText;
                long color = this.color;
                // Here value must be an n_2. A String stored with, say, variant 1 would throw
                // ClassCastException on this line.
                n_2 content = (n_2) this.value;
                c_2 icon = this.icon;
                boolean enabled = this.enabled;
                boolean showBadge = this.showBadge;
                boolean showDivider = this.showDivider;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int changed1 = this.changed1;
                int defaults = this.defaults;
                return LinkItemsKt.recomposeContentLinkItem(title, modifier, textType, linkText, color, content, icon, enabled, showBadge, showDivider, onClick, changed, changed1, defaults, composer, flags);
            }
        }
    }
}
