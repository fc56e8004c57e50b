/*
 * Captures a titled top bar's arguments, including a subtitle and a single o_2 slot for actions.
 * On invoke it forwards them, with the two call arguments, to TopBarKt.TopBarWithSubtitle for
 * variant 0 or TopBarKt.TopBarLargeWithSubtitle otherwise. Unlike TopBarLambda, the title comes
 * first in the call and the modifier second, matching this constructor's order. Both targets share
 * one parameter order, so either branch uses the fields the same way.
 */
package ru.evtatia.sdk.guiCompose.views.topbar;

import D0.c_2;

import N8.a_2;
import N8.n_2;
import N8.o_2;

import r0.q_2;

// Dispatches to one of the top bar composables with a subtitle, selected by variant.
public final class TopBarTitleLambda implements n_2 {
    /**
     * 0 selects the regular subtitle bar; every other value, negatives included, selects the large
     * one.
     */
    public final int variant;
    /**
     * title and subtitle are both strings, passed first and fourth, so a mix-up at construction
     * compiles but shows the wrong text.
     */
    public final String title;
    public final q_2 modifier;
    public final c_2 image;
    public final String subtitle;
    public final a_2 onBack;
    public final o_2 actions;
    /**
     * Passed as raw long values in the seventh and eighth positions, background before content.
     */
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    public final int changedFlags;
    public final int defaultFlags;

    public TopBarTitleLambda(String title, q_2 modifier, c_2 image, String subtitle, a_2 onBack, o_2 actions, long backgroundColor, long contentColor, boolean enabled, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.title = title;
        this.modifier = modifier;
        this.image = image;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.actions = actions;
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
                // Unboxing the second argument throws NullPointerException on null, or
                // ClassCastException on another type, before either bar function runs.
                e0.n_2 composer = (e0.n_2) composerArg;
                int flags = (Integer) flagsArg;
                String barTitle = this.title;
                q_2 barModifier = this.modifier;
                c_2 barImage = this.image;
                String barSubtitle = this.subtitle;
                a_2 barOnBack = this.onBack;
                o_2 barActions = this.actions;
                long background = this.backgroundColor;
                long content = this.contentColor;
                boolean isEnabled = this.enabled;
                return TopBarKt.TopBarWithSubtitle(barTitle, barModifier, barImage, barSubtitle, barOnBack, barActions, background, content, isEnabled, this.changedFlags, this.defaultFlags, composer, flags);
            }
            default: {
                // Same unpacking as the branch above; only the target function differs.
                e0.n_2 composer = (e0.n_2) composerArg;
                int flags = (Integer) flagsArg;
                String barTitle = this.title;
                q_2 barModifier = this.modifier;
                c_2 barImage = this.image;
                String barSubtitle = this.subtitle;
                a_2 barOnBack = this.onBack;
                o_2 barActions = this.actions;
                long background = this.backgroundColor;
                long content = this.contentColor;
                boolean isEnabled = this.enabled;
                int changed = this.changedFlags;
                int defaults = this.defaultFlags;
                return TopBarKt.TopBarLargeWithSubtitle(barTitle, barModifier, barImage, barSubtitle, barOnBack, barActions, background, content, isEnabled, changed, defaults, composer, flags);
            }
        }
    }
}
