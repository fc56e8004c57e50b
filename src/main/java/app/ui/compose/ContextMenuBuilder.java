/*
 * Collects menu items and composes them later. item appends one wrapped ContextMenuItemLambda to
 * items, and Content walks items in insertion order, calling each with the same colors and
 * composer.
 */
package app.ui.compose;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import lambdas.ComposableLambda;

import runtime.Composer;
import runtime.ComposerImpl;
import runtime.ScopeUpdateScope;

import snapshots.ComposableList;

public final class ContextMenuBuilder {
    public final ComposableList items = new ComposableList();

    /** Adds a menu item; bit 8 of {@code mask} means the icon was not given. */
    public static void item(ContextMenuBuilder builder, Function2 label, ComposableLambda icon, Function0 onClick, int mask) {
        ComposableLambda resolvedIcon = (mask & 8) != 0 ? null : icon;
        ContextMenuItemLambda itemLambda = new ContextMenuItemLambda(label, resolvedIcon, onClick);
        ComposableLambda wrapped = new ComposableLambda(424163756, itemLambda, true);
        builder.items.add(wrapped);
    }

    public final void Content(ContextMenuColors colors, Composer composer, int i) {
        ComposerImpl impl = (ComposerImpl) composer;
        impl.startRestartGroup(1320309496);
        // Trace: colors and builder both unchanged give 2 | 16 = 18, which with i = 0 is
        // skippable; i = 1 gives 19, which is not.
        int dirty = (impl.changed(colors) ? 4 : 2) | i | (impl.changed(this) ? 32 : 16);
        int index = 0;
        if (impl.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ComposableList items = this.items;
            int size = items.size();
            // size is read once, so an item added during this loop is not drawn on this pass. Each
            // item gets only the colors' bits, dirty & 0xe, so its own colors check is already
            // answered.
            for (; index < size; index++) {
                ((Function3) items.get(index)).invoke(colors, impl, dirty & 0xe);
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The stored block captures this builder, colors and the original i, not dirty.
            scope.block = new RouteLambda(this, i, 0, colors);
        }
    }
}
