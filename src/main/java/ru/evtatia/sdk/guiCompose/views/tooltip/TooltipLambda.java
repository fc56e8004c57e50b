/*
 * Captures a tooltip's text, dismiss handler, b_2 value, direction and modifier. On invoke it
 * forwards them, with both flag words and the two call arguments, to TooltipsKt.Tooltip for
 * variant 0 or TooltipsKt.TooltipInverse otherwise.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import x0.b_2;

// Dispatches to one of the tooltip composables, selected by variant.
public final class TooltipLambda implements n_2 {
    /**
     * Any value other than 0, negatives included, selects TooltipInverse.
     */
    public final int variant;
    public final String text;
    public final a_2 onDismiss;
    /**
     * Passed third to both targets; this class never reads it for its own use.
     */
    public final b_2 bounds;
    public final TooltipDirection direction;
    public final q_2 modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public TooltipLambda(String text, a_2 onDismiss, b_2 bounds, TooltipDirection direction, q_2 modifier, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.text = text;
        this.onDismiss = onDismiss;
        this.bounds = bounds;
        this.direction = direction;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both arguments are cast up front. A first argument that is not an e0.n_2, or a null
        // second argument, throws before either target runs.
        e0.n_2 composer = (e0.n_2) composerArg;
        int flags = (Integer) flagsArg;
        switch (this.variant) {
            case 0:
                return TooltipsKt.Tooltip(this.text, this.onDismiss, this.bounds, this.direction, this.modifier, this.changedFlags, this.defaultFlags, composer, flags);
            default:
                String tooltipText = this.text;
                a_2 tooltipOnDismiss = this.onDismiss;
                b_2 tooltipBounds = this.bounds;
                TooltipDirection tooltipDirection = this.direction;
                q_2 tooltipModifier = this.modifier;
                int changed = this.changedFlags;
                return TooltipsKt.TooltipInverse(tooltipText, tooltipOnDismiss, tooltipBounds, tooltipDirection, tooltipModifier, changed, this.defaultFlags, composer, flags);
        }
    }
}
