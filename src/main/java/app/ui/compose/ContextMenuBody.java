/*
 * Draws one strip with no content of its own. Its size and placement come only from the modifier
 * chain, and its fill is the colors' iconColor; no other color field is read.
 */
package app.ui.compose;

import core.Unit;

import functions.Function3;

import graphics.Shapes;

import runtime.Composer;
import runtime.ComposerImpl;

import spacing.Spacer;

import ui.BaseModifier;

/**
 * Composable body that draws a full-width strip filled with the menu's icon color.
 */
public final class ContextMenuBody implements Function3 {
    public static final ContextMenuBody instance = new ContextMenuBody();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContextMenuColors colors = (ContextMenuColors) obj;
        Composer composer = (Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // 4 marks the colors as changed, 2 as unchanged
        if ((changed & 6) == 0) {
            changed |= ((ComposerImpl) composer).changed(colors) ? 4 : 2;
        }
        // The body is skippable only when the masked flags equal 18. That needs value 2 (colors
        // unchanged) and 16, which can only come from the caller, with the lowest force bit clear.
        // For example, 18 is skippable, but 19 and 20 are not.
        boolean notSkippable = (changed & 0x13) != 18;
        int forceFlag = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldExecute(forceFlag, notSkippable)) {
            Spacer.show(androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.b(androidx.compose.foundation.layout.c_2.g(BaseModifier.INSTANCE,
                    0.0F, ContextMenuDimens.dividerVerticalPadding, 1), 1.0F), ContextMenuDimens.dividerThickness), colors.iconColor, Shapes.RECTANGLE), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
