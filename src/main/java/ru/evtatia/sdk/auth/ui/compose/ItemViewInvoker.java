/*
 * Re-invokes one of eight item, box, button or chip content functions with arguments captured at
 * construction. The fields leading and trailing are typed Object and hold a string, list, image,
 * style, enum, icon or callback depending on kind. invoke casts them back, so an instance built
 * with types that do not match its kind fails with ClassCastException on invoke. The two call
 * arguments pass through cast to e0.n_2 and Integer.
 */
package ru.evtatia.sdk.auth.ui.compose;

import N8.n_2;
import N8.o_2;

import Z.K_2;

import java.util.List;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.theme.RippleType;
import ru.evtatia.sdk.guiCompose.views.box.BoxIconViewKt;
import ru.evtatia.sdk.guiCompose.views.box.BoxIconViewStyle;
import ru.evtatia.sdk.guiCompose.views.buttons.FlatButtonKt;
import ru.evtatia.sdk.guiCompose.views.chips.ChipIconLargeViewStyle;
import ru.evtatia.sdk.guiCompose.views.chips.ChipIconViewStyle;
import ru.evtatia.sdk.guiCompose.views.chips.ChipLargeViewsKt;
import ru.evtatia.sdk.guiCompose.views.chips.ChipsKt;
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemDetailSecondaryViewKt;

// kind selects which item composable is re-invoked; leading and trailing hold kind-specific values
public final class ItemViewInvoker implements n_2 {
    public final int kind;
    public final N8.a_2 onClick;
    public final q_2 modifier;
    public final int marginStart;
    public final String label;
    public final boolean enabled;
    /**
     * Second kind-specific value: a List for kinds 0 and 3, an o_2 callback for 1, a D0.c_2 for 2,
     * a RippleType for 4, a chip style for 5 and 6, and a string for 7.
     */
    public final Object trailing;
    /**
     * First kind-specific value: a string for kinds 0 and 7, a BoxIconViewStyle for 1 to 3, a K_2
     * for 4 and a D0.c_2 image for 5 and 6.
     */
    public final Object leading;
    public final int marginEnd;

    /**
     * Kind comes from n3; a BoxIconViewStyle leading value fits kinds 2 and 3, where trailing must
     * then be a D0.c_2 or a List respectively.
     */
    public ItemViewInvoker(String string, q_2 modifier, BoxIconViewStyle boxIconViewStyle, Object object, boolean bl2, N8.a_2 function0, int n, int n2, int n3) {
        this.kind = n3;
        this.label = string;
        this.modifier = modifier;
        this.leading = boxIconViewStyle;
        this.trailing = object;
        this.enabled = bl2;
        this.onClick = function0;
        this.marginStart = n;
        this.marginEnd = n2;
    }

    /**
     * Fixes kind 7, which has no case of its own and is served by the default branch with three
     * strings.
     */
    public ItemViewInvoker(String string, String string2, String string3, q_2 modifier, boolean bl2, N8.a_2 function0, int n, int n2) {
        this.kind = 7;
        this.label = string;
        this.leading = string2;
        this.trailing = string3;
        this.modifier = modifier;
        this.enabled = bl2;
        this.onClick = function0;
        this.marginStart = n;
        this.marginEnd = n2;
    }

    /**
     * Fixes kind 1, with the o_2 callback stored in trailing.
     */
    public ItemViewInvoker(String string, q_2 modifier, boolean bl2, BoxIconViewStyle boxIconViewStyle, N8.a_2 function0, o_2 function3, int n, int n2) {
        this.kind = 1;
        this.label = string;
        this.modifier = modifier;
        this.enabled = bl2;
        this.leading = boxIconViewStyle;
        this.onClick = function0;
        this.trailing = function3;
        this.marginStart = n;
        this.marginEnd = n2;
    }

    /**
     * Kind comes from n3; kind 5 expects the enum to be a ChipIconLargeViewStyle and kind 6 a
     * ChipIconViewStyle.
     */
    public ItemViewInvoker(D0.c_2 imageSource, q_2 modifier, String string, boolean bl2, Enum enum_, N8.a_2 function0, int n, int n2, int n3) {
        this.kind = n3;
        this.leading = imageSource;
        this.modifier = modifier;
        this.label = string;
        this.enabled = bl2;
        this.trailing = enum_;
        this.onClick = function0;
        this.marginStart = n;
        this.marginEnd = n2;
    }

    public ItemViewInvoker(q_2 modifier, String string, String string2, List list, N8.a_2 function0, boolean bl2, int n, int n2) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = string;
        this.leading = string2;
        this.trailing = list;
        this.onClick = function0;
        this.enabled = bl2;
        this.marginStart = n;
        this.marginEnd = n2;
    }

    public ItemViewInvoker(String string, q_2 modifier, K_2 flatButtonIcon, boolean bl2, RippleType rippleType, N8.a_2 function0, int n, int n2) {
        this.kind = 4;
        this.label = string;
        this.modifier = modifier;
        this.leading = flatButtonIcon;
        this.enabled = bl2;
        this.trailing = rippleType;
        this.onClick = function0;
        this.marginStart = n;
        this.marginEnd = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Targets disagree on parameter order: box and button functions take label first, chip
        // functions take the image first and label third, and kind 0 takes modifier first, so each
        // case reorders the fields to fit.
        switch (this.kind) {
            case 0: {
                return ItemImageRoundIconServicesViewKt.itemImageRoundIconServicesViewContent(this.modifier, this.label, (String)this.leading, (List)this.trailing, this.onClick, this.enabled, this.marginStart, this.marginEnd, (e0.n_2)object, (Integer)object2);
            }
            case 1: {
                return BoxIconViewKt.BoxIconMainComposable(this.label, this.modifier, this.enabled, (BoxIconViewStyle)this.leading, this.onClick, (o_2)this.trailing, this.marginStart, this.marginEnd, (e0.n_2)object, (Integer)object2);
            }
            case 2: {
                return BoxIconViewKt.BoxIconViewComposable(this.label, this.modifier, (BoxIconViewStyle)this.leading, (D0.c_2)this.trailing, this.enabled, this.onClick, this.marginStart, this.marginEnd, (e0.n_2)object, (Integer)object2);
            }
            case 3: {
                return BoxIconViewKt.BoxIconLargeViewComposable(this.label, this.modifier, (BoxIconViewStyle)this.leading, (List)this.trailing, this.enabled, this.onClick, this.marginStart, this.marginEnd, (e0.n_2)object, (Integer)object2);
            }
            case 4: {
                return FlatButtonKt.flatButtonContent(this.label, this.modifier, (K_2)this.leading, this.enabled, (RippleType)this.trailing, this.onClick, this.marginStart, this.marginEnd, (e0.n_2)object, (Integer)object2);
            }
            case 5: {
                return ChipLargeViewsKt.chipLargeViewContent((D0.c_2)this.leading, this.modifier, this.label, this.enabled, (ChipIconLargeViewStyle)this.trailing, this.onClick, this.marginStart, this.marginEnd, (e0.n_2)object, (Integer)object2);
            }
            case 6: {
                return ChipsKt.chipIconViewContent((D0.c_2)this.leading, this.modifier, this.label, this.enabled, (ChipIconViewStyle)this.trailing, this.onClick, this.marginStart, this.marginEnd, (e0.n_2)object, (Integer)object2);
            }
        }
        // Reached for kind 7 and for any kind outside 0 to 6; both leading and trailing are cast
        // to String here.
        return ItemDetailSecondaryViewKt.itemDetailSecondaryViewContent(this.label, (String)this.leading, (String)this.trailing, this.modifier, this.enabled, this.onClick, this.marginStart, this.marginEnd, (e0.n_2)object, (Integer)object2);
    }
}
