/*
 * Keeps every argument of a two-icon link item so the item can be called again with the same
 * values. The constructor stores the arguments in final fields, and nothing changes them
 * afterwards. On each invoke, the class takes the composer and a boxed Integer of flags, picks one
 * of three LinkItemsKt methods by variant, and hands over all stored fields followed by those two
 * arguments. Only the composer and flags can differ between two invokes of the same instance.
 */
package ru.evtatia.sdk.guiCompose.views.listItems.link;

import D0.c_2;
import N8.a_2;
import N8.n_2;
import r0.q_2;
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.TextType;

// Restarts one of the two-icon link items; the variant selects which one.
public final class LinkItemsContent implements n_2 {
    /**
     * Selects the callee in invoke. 0 calls recomposeLinkItem, 1 calls recomposeLinkItemPrimary,
     * and every other value, such as 2, 5 or -1, falls to recomposeLinkItemSecondary.
     */
    public final int variant;
    public final String title;
    public final q_2 modifier;
    public final TextType textType;
    public final String linkText;
    /**
     * Passed on as one long without being split or read here. Any meaning of its bits belongs to
     * the callee.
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
     * changed, changed1 and defaults are only captured and forwarded, in that order, right before
     * the composer. This class never tests or combines their bits.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    /**
     * Variant is the last parameter here although it is the first field assigned. Callers must put
     * it at the end of the argument list, after defaults.
     */
    public LinkItemsContent(String title, q_2 modifier, TextType textType, String linkText, long color, c_2 leftIcon, c_2 rightIcon, boolean enabled, boolean showBadge, boolean showDivider, IconShapeType iconShape, a_2 onClick, int changed, int changed1, int defaults, int variant) {
        this.variant = variant;
        this.title = title;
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
     * Throws ClassCastException if composerObject is not an e0.n_2. Unboxing flagsObject throws
     * NullPointerException on null, or ClassCastException if it is not an Integer.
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
                // The argument order repeats the field order, with composer and flags appended.
                // The other two branches pass the identical list, so only the method name differs.
                return LinkItemsKt.recomposeLinkItem(title, modifier, textType, linkText, color, leftIcon, rightIcon, enabled, showBadge, showDivider, iconShape, onClick, changed, changed1, defaults, composer, flags);
            }
            case 1: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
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
                return LinkItemsKt.recomposeLinkItemPrimary(title, modifier, textType, linkText, color, leftIcon, rightIcon, enabled, showBadge, showDivider, iconShape, onClick, changed, changed1, defaults, composer, flags);
            }
            // This is a default branch rather than case 2, so a variant of 9 still draws the
            // secondary item instead of failing.
            default: {
                int flags = ((Integer) flagsObject).intValue();
                String title = this.title;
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
                return LinkItemsKt.recomposeLinkItemSecondary(title, modifier, textType, linkText, color, leftIcon, rightIcon, enabled, showBadge, showDivider, iconShape, onClick, changed, changed1, defaults, composer, flags);
            }
        }
    }
}
