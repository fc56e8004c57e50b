/*
 * Captures the arguments of an image tip and, on invoke, forwards them with the two call arguments
 * to one of seven TipsKt functions chosen by variant. Every target takes the same argument order:
 * title, modifier, image, two booleans, shape type, click handler, changed flags, default flags,
 * then the two call arguments. Each branch stores its return value in result and breaks, so the
 * single return at the end hands back whatever the chosen function returned.
 */
package ru.evtatia.sdk.guiCompose.views.tips;

import D0.c_2;

import N8.a_2;
import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;

// Dispatches to one of the image tip composables, selected by variant.
public final class TipsVariantLambda implements n_2 {
    /**
     * 0 maps to TipDefault, 1 to TipPrimary, 2 to TipSuccess, 3 to TipAlert, 4 to TipError and 5
     * to TipInverse. Any other value, including negatives and 6 or above, selects TipGhost.
     */
    public final int variant;
    public final String title;
    public final q_2 modifier;
    public final c_2 image;
    /**
     * Passed by position as the fourth argument, with secondOption as the fifth. Both are
     * booleans, so a swapped order at construction compiles but changes what the tip receives.
     */
    public final boolean firstOption;
    public final boolean secondOption;
    public final IconShapeType shapeType;
    /**
     * Passed unchanged to the selected function; this class never calls it.
     */
    public final a_2 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public TipsVariantLambda(String title, q_2 modifier, c_2 image, boolean firstOption, boolean secondOption, IconShapeType shapeType, a_2 onClick, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.image = image;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.shapeType = shapeType;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // result is assigned on every path because the default branch covers all values not
        // listed, which lets the final return compile.
        Object result;
        // Arguments are unpacked before the switch, so a null or non-Integer second argument
        // throws before any tip function is reached.
        e0.n_2 composer = (e0.n_2) composerArg;
        int flags = (Integer) flagsArg;
        switch (this.variant) {
            case 0: {
                String tipTitle = this.title;
                q_2 tipModifier = this.modifier;
                c_2 tipImage = this.image;
                boolean first = this.firstOption;
                boolean second = this.secondOption;
                IconShapeType tipShapeType = this.shapeType;
                a_2 tipOnClick = this.onClick;
                int changed = this.changedFlags;
                result = TipsKt.TipDefault(tipTitle, tipModifier, tipImage, first, second, tipShapeType, tipOnClick, changed, this.defaultFlags, composer, flags);
                break;
            }
            case 1: {
                String tipTitle = this.title;
                q_2 tipModifier = this.modifier;
                c_2 tipImage = this.image;
                boolean first = this.firstOption;
                boolean second = this.secondOption;
                IconShapeType tipShapeType = this.shapeType;
                a_2 tipOnClick = this.onClick;
                int changed = this.changedFlags;
                result = TipsKt.TipPrimary(tipTitle, tipModifier, tipImage, first, second, tipShapeType, tipOnClick, changed, this.defaultFlags, composer, flags);
                break;
            }
            case 2: {
                String tipTitle = this.title;
                q_2 tipModifier = this.modifier;
                c_2 tipImage = this.image;
                boolean first = this.firstOption;
                boolean second = this.secondOption;
                IconShapeType tipShapeType = this.shapeType;
                a_2 tipOnClick = this.onClick;
                int changed = this.changedFlags;
                result = TipsKt.TipSuccess(tipTitle, tipModifier, tipImage, first, second, tipShapeType, tipOnClick, changed, this.defaultFlags, composer, flags);
                break;
            }
            case 3: {
                String tipTitle = this.title;
                q_2 tipModifier = this.modifier;
                c_2 tipImage = this.image;
                boolean first = this.firstOption;
                boolean second = this.secondOption;
                IconShapeType tipShapeType = this.shapeType;
                a_2 tipOnClick = this.onClick;
                int changed = this.changedFlags;
                result = TipsKt.TipAlert(tipTitle, tipModifier, tipImage, first, second, tipShapeType, tipOnClick, changed, this.defaultFlags, composer, flags);
                break;
            }
            case 4: {
                String tipTitle = this.title;
                q_2 tipModifier = this.modifier;
                c_2 tipImage = this.image;
                boolean first = this.firstOption;
                boolean second = this.secondOption;
                IconShapeType tipShapeType = this.shapeType;
                a_2 tipOnClick = this.onClick;
                int changed = this.changedFlags;
                result = TipsKt.TipError(tipTitle, tipModifier, tipImage, first, second, tipShapeType, tipOnClick, changed, this.defaultFlags, composer, flags);
                break;
            }
            case 5: {
                String tipTitle = this.title;
                q_2 tipModifier = this.modifier;
                c_2 tipImage = this.image;
                boolean first = this.firstOption;
                boolean second = this.secondOption;
                IconShapeType tipShapeType = this.shapeType;
                a_2 tipOnClick = this.onClick;
                int changed = this.changedFlags;
                // Only this branch copies defaultFlags into a local first; the value passed is the
                // same field value the other branches use.
                int defaults = this.defaultFlags;
                result = TipsKt.TipInverse(tipTitle, tipModifier, tipImage, first, second, tipShapeType, tipOnClick, changed, defaults, composer, flags);
                break;
            }
            default: {
                String tipTitle = this.title;
                q_2 tipModifier = this.modifier;
                c_2 tipImage = this.image;
                boolean first = this.firstOption;
                boolean second = this.secondOption;
                IconShapeType tipShapeType = this.shapeType;
                a_2 tipOnClick = this.onClick;
                int changed = this.changedFlags;
                result = TipsKt.TipGhost(tipTitle, tipModifier, tipImage, first, second, tipShapeType, tipOnClick, changed, this.defaultFlags, composer, flags);
                break;
            }
        }
        // Returns the chosen function's result as is, with no wrapping or checks.
        return result;
    }
}
