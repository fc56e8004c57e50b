/*
 * Two constructors fix variant and give the shared extra field different contents. The first
 * stores a subtitle string and selects variant 0; the second stores an o_2 content slot and
 * selects variant 1. On invoke, variant 0 calls TopBarKt.TopBarCollapsingWithSubtitle and any
 * other value calls TopBarKt.TopBarCollapsing. Each call gets the captured values, the scrollable
 * flag, one changed-flags word and the two call arguments. Neither target receives a default-flags
 * word, since none is stored.
 */
package ru.evtatia.sdk.guiCompose.views.topbar;

import D0.c_2;

import N8.a_2;
import N8.n_2;
import N8.o_2;

import r0.q_2;

// Dispatches to one of the collapsing top bar composables, selected by variant.
public final class TopBarActionLambda implements n_2 {
    /**
     * Set only by the constructors, to 0 or 1, so the default branch is reached only for variant
     * 1.
     */
    public final int variant;
    public final String title;
    public final q_2 modifier;
    public final c_2 image;
    // Holds the subtitle string (variant 0) or the extra content slot (variant 1).
    public final Object extra;
    public final a_2 onBack;
    public final o_2 actions;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean enabled;
    /**
     * Passed right after enabled; both are booleans, so their order at construction matters.
     */
    public final boolean scrollable;
    public final int changedFlags;

    /**
     * The title leads the parameter list here, as it does in the call it feeds.
     */
    public TopBarActionLambda(String title, q_2 modifier, c_2 image, String subtitle, a_2 onBack, o_2 actions, long backgroundColor, long contentColor, boolean enabled, boolean scrollable, int changedFlags) {
        this.variant = 0;
        this.title = title;
        this.modifier = modifier;
        this.image = image;
        this.extra = subtitle;
        this.onBack = onBack;
        this.actions = actions;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.scrollable = scrollable;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        switch (this.variant) {
            case 0: {
                e0.n_2 composer = (e0.n_2) composerArg;
                int flags = (Integer) flagsArg;
                String barTitle = this.title;
                q_2 barModifier = this.modifier;
                c_2 barImage = this.image;
                // Casting extra to String is valid only because this constructor stored a string.
                // The variant-1 constructor stores an o_2 there, but that object never reaches
                // this branch.
                String barSubtitle = (String) this.extra;
                a_2 barOnBack = this.onBack;
                o_2 barActions = this.actions;
                long background = this.backgroundColor;
                long content = this.contentColor;
                boolean isEnabled = this.enabled;
                boolean isScrollable = this.scrollable;
                return TopBarKt.TopBarCollapsingWithSubtitle(barTitle, barModifier, barImage, barSubtitle, barOnBack, barActions, background, content, isEnabled, isScrollable, this.changedFlags, composer, flags);
            }
            default: {
                e0.n_2 composer = (e0.n_2) composerArg;
                int flags = (Integer) flagsArg;
                q_2 barModifier = this.modifier;
                c_2 barImage = this.image;
                String barTitle = this.title;
                a_2 barOnBack = this.onBack;
                o_2 barActions = this.actions;
                // The cast relies on the second constructor having put an o_2 into extra. Because
                // that constructor fixes variant to 1, this branch and that constructor stay
                // paired.
                o_2 barContent = (o_2) this.extra;
                long background = this.backgroundColor;
                long content = this.contentColor;
                boolean isEnabled = this.enabled;
                boolean isScrollable = this.scrollable;
                return TopBarKt.TopBarCollapsing(barModifier, barImage, barTitle, barOnBack, barActions, barContent, background, content, isEnabled, isScrollable, this.changedFlags, composer, flags);
            }
        }
    }

    /**
     * Takes the modifier first and the content slot sixth, mirroring the TopBarCollapsing argument
     * order rather than the first constructor's.
     */
    public TopBarActionLambda(q_2 modifier, c_2 image, String title, a_2 onBack, o_2 actions, o_2 content, long backgroundColor, long contentColor, boolean enabled, boolean scrollable, int changedFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.image = image;
        this.title = title;
        this.onBack = onBack;
        this.actions = actions;
        this.extra = content;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.scrollable = scrollable;
        this.changedFlags = changedFlags;
    }
}
