/*
 * Captures the arguments of a labelled tip. On invoke it forwards all ten captured values plus the
 * two call arguments to TipsKt.TipWithLabel when variant is 0, or to TipsKt.TipWithLabelInverse
 * otherwise. Both targets share the same parameter list, so one set of fields covers both and only
 * variant decides which is called.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;

// Dispatches to one of the labelled tip composables, selected by variant.
public final class TipsLambda implements n_2 {
    /**
     * Only 0 is checked explicitly; 1 and every other value select the inverse tip.
     */
    public final int variant;
    public final String title;
    public final q_2 modifier;
    public final String label;
    /**
     * The two booleans are passed by position, fourth and fifth. Because they share a type,
     * swapping them at construction compiles but changes what the tip receives.
     */
    public final boolean firstOption;
    public final boolean secondOption;
    public final IconShapeType shapeType;
    public final a_2 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public TipsLambda(String title, q_2 modifier, String label, boolean firstOption, boolean secondOption, IconShapeType shapeType, a_2 onClick, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.label = label;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.shapeType = shapeType;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Both arguments are cast before the switch, so a malformed second argument fails for
        // either variant.
        e0.n_2 composer = (e0.n_2) composerArg;
        int flags = (Integer) flagsArg;
        switch (this.variant) {
            case 0:
                return TipsKt.TipWithLabel(this.title, this.modifier, this.label, this.firstOption, this.secondOption, this.shapeType, this.onClick, this.changedFlags, this.defaultFlags, composer, flags);
            default:
                String tipTitle = this.title;
                q_2 tipModifier = this.modifier;
                String tipLabel = this.label;
                boolean first = this.firstOption;
                boolean second = this.secondOption;
                IconShapeType tipShapeType = this.shapeType;
                a_2 tipOnClick = this.onClick;
                int changed = this.changedFlags;
                return TipsKt.TipWithLabelInverse(tipTitle, tipModifier, tipLabel, first, second, tipShapeType, tipOnClick, changed, this.defaultFlags, composer, flags);
        }
    }
}
