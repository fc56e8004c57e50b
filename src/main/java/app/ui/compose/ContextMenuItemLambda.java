/*
 * Composes one context menu item. It asks labelProvider for the label text and rejects a blank
 * label. It then hands label, colors, icon and onClick to ContextMenuUi.ContextMenuItem with a
 * plain BaseModifier.
 */
package app.ui.compose;

import checks.Preconditions;

import core.Unit;

import functions.Function0;
import functions.Function2;
import functions.Function3;

import runtime.Composer;
import runtime.ComposerImpl;

import strings.StringsUtil;

import ui.BaseModifier;

public final class ContextMenuItemLambda implements Function3 {
    public final Function0 onClick;
    public final Function2 labelProvider;
    public final Function3 icon;

    public ContextMenuItemLambda(Function2 labelProvider, Function3 icon, Function0 onClick) {
        this.labelProvider = labelProvider;
        this.icon = icon;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContextMenuColors colors = (ContextMenuColors) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(colors) ? 4 : 2;
        }
        // When called from ContextMenuBuilder.Content, the flags arrive as dirty & 0xe, which
        // never carries 16, so this value is always true on that path.
        boolean notSkippable = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, notSkippable)) {
            Integer valueOf = 0;
            // labelProvider is called with this composer and 0 as its flags, and its result must
            // be a String or the cast throws ClassCastException.
            String label = (String) this.labelProvider.invoke(impl, valueOf);
            if (StringsUtil.isBlank(label)) {
                Preconditions.throwIllegalArgument("Label must not be blank");
            }
            // moves the colors' changed bits into the third parameter's slot, where the item reads
            // them: R8 dropped the constant enabled argument before colors, not its slot
            int itemFlags = changed << 6 & 0x380;
            Function0 function0 = this.onClick;
            ContextMenuUi.ContextMenuItem(label, colors, BaseModifier.INSTANCE, this.icon, function0, impl, itemFlags);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
