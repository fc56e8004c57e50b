/*
 * Captures every argument of a top bar. On invoke it forwards them, with the two call arguments,
 * to TopBarKt.TopBar for variant 0 or TopBarKt.TopBarLarge for any other variant. Both targets
 * take the same parameter order, so one set of fields serves both and only variant changes which
 * bar is drawn. The two long colour values are passed as raw longs with no conversion here.
 */
package ru.evtatia.sdk.guiCompose.views.topbar;

import D0.c_2;

import N8.a_2;
import N8.n_2;
import N8.o_2;

import r0.q_2;

// Dispatches to one of the top bar composables, selected by variant.
public final class TopBarLambda implements n_2 {
    /**
     * Only 0 is matched; 1, negatives and larger values all select TopBarLarge.
     */
    public final int variant;
    public final q_2 modifier;
    public final c_2 image;
    public final String title;
    public final a_2 onBack;
    /**
     * startContent and endContent share the type o_2 and are passed fifth and sixth. Swapping them
     * at construction compiles but swaps what the bar receives in those slots.
     */
    public final o_2 startContent;
    public final o_2 endContent;
    /**
     * backgroundColor and contentColor are both longs in adjacent positions, so the same swap risk
     * applies to them.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public TopBarLambda(q_2 modifier, c_2 image, String title, a_2 onBack, o_2 startContent, o_2 endContent, long backgroundColor, long contentColor, boolean enabled, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.image = image;
        this.title = title;
        this.onBack = onBack;
        this.startContent = startContent;
        this.endContent = endContent;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                // Casting inside each branch rather than before the switch has the same effect
                // here. Both branches cast the same way, and the default covers every variant.
                e0.n_2 composer = (e0.n_2) composerArg;
                int flags = (Integer) flagsArg;
                q_2 barModifier = this.modifier;
                c_2 barImage = this.image;
                String barTitle = this.title;
                a_2 barOnBack = this.onBack;
                o_2 barStartContent = this.startContent;
                o_2 barEndContent = this.endContent;
                long background = this.backgroundColor;
                long content = this.contentColor;
                boolean isEnabled = this.enabled;
                return TopBarKt.TopBar(barModifier, barImage, barTitle, barOnBack, barStartContent, barEndContent, background, content, isEnabled, this.changedFlags, this.defaultFlags, composer, flags);
            }
            default: {
                e0.n_2 composer = (e0.n_2) composerArg;
                int flags = (Integer) flagsArg;
                c_2 barImage = this.image;
                String barTitle = this.title;
                a_2 barOnBack = this.onBack;
                o_2 barStartContent = this.startContent;
                o_2 barEndContent = this.endContent;
                long background = this.backgroundColor;
                long content = this.contentColor;
                boolean isEnabled = this.enabled;
                // The modifier is read last in this branch but still passed first; the order in
                // which these final fields are read has no effect on the call.
                q_2 barModifier = this.modifier;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                return TopBarKt.TopBarLarge(barModifier, barImage, barTitle, barOnBack, barStartContent, barEndContent, background, content, isEnabled, changed, defaults, composer, flags);
            }
        }
    }
}
