/*
 * Captures two untyped values, an enabled flag and two int flag words. On invoke it casts the two
 * values to the parameter types of the target that variant selects, then forwards everything with
 * the two call arguments. Variants 0 and 1 both expect two List values and call TabBarKt.TabBar or
 * TabBarKt.ScrollableTabBar. Any other variant expects a c_2 and a q_2 and calls
 * IconViewsKt.IconImage.
 */
package ru.evtatia.sdk.guiCompose.views.tabs;

import D0.c_2;

import N8.n_2;

import java.util.List;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.icons.IconViewsKt;

// Dispatches to a tab bar or icon composable, selected by variant.
public final class TabBarLambda implements n_2 {
    /**
     * Typed as Object because its runtime type depends on variant, so a mismatch only shows up at
     * invoke as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;
    /**
     * Any value other than 0 or 1 takes the IconImage branch.
     */
    public final int variant;

    public TabBarLambda(Object first, Object second, boolean enabled, int changedFlags, int defaultFlags, int variant) {
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        e0.n_2 composer = (e0.n_2) composerArg;
        int flags = (Integer) flagsArg;
        switch (this.variant) {
            case 0: {
                Object firstValue = this.first;
                Object secondValue = this.second;
                boolean isEnabled = this.enabled;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                // Both List casts are raw, so the element types are not checked here.
                return TabBarKt.TabBar((List) firstValue, (List) secondValue, isEnabled, changed, defaults, composer, flags);
            }
            case 1: {
                Object firstValue = this.first;
                Object secondValue = this.second;
                boolean isEnabled = this.enabled;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                return TabBarKt.ScrollableTabBar((List) firstValue, (List) secondValue, isEnabled, changed, defaults, composer, flags);
            }
            default: {
                Object firstValue = this.first;
                Object secondValue = this.second;
                boolean isEnabled = this.enabled;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                return IconViewsKt.IconImage((c_2) firstValue, (q_2) secondValue, isEnabled, changed, defaults, composer, flags);
            }
        }
    }
}
