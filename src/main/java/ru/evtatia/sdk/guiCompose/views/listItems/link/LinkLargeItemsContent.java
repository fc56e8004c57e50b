/*
 * Holds every argument of a large two-icon link item, which adds a subtitle to the title. invoke
 * later replays one of three LinkLargeItemsKt calls with those arguments. All fields are final and
 * set only by the constructor, so the instance carries a fixed snapshot. Each invoke casts the
 * composer, unboxes the Integer flags, and forwards the snapshot plus both values to the method
 * that variant picks. The three callees share one parameter list, so a new field must be added to
 * all three calls together.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.link;

import D0.c_2;
import N8.a_2;
import N8.n_2;
import r0.q_2;
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

// Restarts one of the large two-icon link items; the variant selects which one.
public final class LinkLargeItemsContent implements n_2 {
    /**
     * 0 routes to recomposeLargeLinkItem and 1 to recomposeLargeLinkItemPrimary. Any other number,
     * for example 3, routes to recomposeLargeLinkItemSecondary, because that branch is the switch
     * default.
     */
    public final int variant;
    public final String title;
    /**
     * The second text line. It sits right after title in the constructor and in every call, so
     * swapping the two strings would swap what the item shows.
     */
    public final String subtitle;
    public final q_2 modifier;
    public final TextType textType;
    public final String linkText;
    /**
     * Kept as a raw long and forwarded untouched. This class does no conversion or check on it.
     */
    public final long color;
    public final c_2 leftIcon;
    public final c_2 rightIcon;
    public final boolean enabled;
    public final boolean showBadge;
    public final boolean showDivider;
    public final IconShapeType iconShape;
    public final a_2 onClick;
    /**
     * These three ints travel unchanged to the callee, ahead of the composer and flags. Their
     * meaning is decided there, not here.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Takes the same arguments as LinkItemsContent plus subtitle after title. Variant again comes
     * last, even though it is stored first.
     */
    public LinkLargeItemsContent(String title, String subtitle, q_2 modifier, TextType textType, String linkText, long color, c_2 leftIcon, c_2 rightIcon, boolean enabled, boolean showBadge, boolean showDivider, IconShapeType iconShape, a_2 onClick, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
        this.subtitle = subtitle;
        this.modifier = modifier;
        this.textType = textType;
        this.linkText = linkText;
        this.color = color;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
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
     * A wrong composer type causes ClassCastException at the cast. Unboxing flagsObject fails with
     * NullPointerException if it is null, or with ClassCastException if it is not an Integer.
     */
    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        int variant = this.variant;
        e0.n_2 composer = (e0.n_2) composerObject;
        switch (variant) {
            case 0: {
                // Flags are unboxed inside each branch, but every branch does the same unboxing,
                // so the result does not depend on the variant.
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                String subtitle = this.subtitle;
                q_2 modifier = this.modifier;
                TextType textType = this.textType;
                String linkText = this.linkText;
                long color = this.color;
                c_2 leftIcon = this.leftIcon;
                c_2 rightIcon = this.rightIcon;
                boolean enabled = this.enabled;
                boolean showBadge = this.showBadge;
                boolean showDivider = this.showDivider;
                IconShapeType iconShape = this.iconShape;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int changed1 = this.changed1;
                int defaults = this.defaults;
                // The arguments follow the field order, subtitle included, with the composer and
                // flags last. Cases 1 and default change only the target method.
                return LinkLargeItemsKt.recomposeLargeLinkItem(title, subtitle, modifier, textType, linkText, color, leftIcon, rightIcon, enabled, showBadge, showDivider, iconShape, onClick, changed, changed1, defaults, composer, flags);
            }
            case 1: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                String subtitle = this.subtitle;
                q_2 modifier = this.modifier;
                TextType textType = this.textType;
                String linkText = this.linkText;
                long color = this.color;
                c_2 leftIcon = this.leftIcon;
                c_2 rightIcon = this.rightIcon;
                boolean enabled = this.enabled;
                boolean showBadge = this.showBadge;
                boolean showDivider = this.showDivider;
                IconShapeType iconShape = this.iconShape;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int changed1 = this.changed1;
                int defaults = this.defaults;
                return LinkLargeItemsKt.recomposeLargeLinkItemPrimary(title, subtitle, modifier, textType, linkText, color, leftIcon, rightIcon, enabled, showBadge, showDivider, iconShape, onClick, changed, changed1, defaults, composer, flags);
            }
            // The switch default catches every variant besides 0 and 1, so a constructor given 2
            // or 10 gets the secondary large item.
            default: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
                String subtitle = this.subtitle;
                q_2 modifier = this.modifier;
                TextType textType = this.textType;
                String linkText = this.linkText;
                long color = this.color;
                c_2 leftIcon = this.leftIcon;
                c_2 rightIcon = this.rightIcon;
                boolean enabled = this.enabled;
                boolean showBadge = this.showBadge;
                boolean showDivider = this.showDivider;
                IconShapeType iconShape = this.iconShape;
                a_2 onClick = this.onClick;
                int changed = this.changed;
                int changed1 = this.changed1;
                int defaults = this.defaults;
                return LinkLargeItemsKt.recomposeLargeLinkItemSecondary(title, subtitle, modifier, textType, linkText, color, leftIcon, rightIcon, enabled, showBadge, showDivider, iconShape, onClick, changed, changed1, defaults, composer, flags);
            }
        }
    }
}
