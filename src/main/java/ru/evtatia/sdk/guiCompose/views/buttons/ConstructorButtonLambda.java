/*
 * Holds the arguments for either a progress button call (kind 0) or a list item constructor call
 * (kind 1), and replays them on invoke with the two incoming arguments appended. The three Object
 * fields label, content and ripple change meaning with kind, so invoke casts them according to the
 * constructor that set kind. Both calls also receive the shared modifier, enabled and loading
 * flags, action and two ints, in that relative order.
 */
package ru.evtatia.sdk.guiCompose.views.buttons;

import F.e0_2;

import Z.K_2;

import r0.q_2;

import N8.a_2;

import N8.n_2;

import ru.evtatia.sdk.guiCompose.theme.RippleType;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ContentElement;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.ListItemsConstructorKt;
import ru.evtatia.sdk.guiCompose.views.listItems.constructor.RightElement;

public final class ConstructorButtonLambda implements n_2 {
    public final int kind;
    /**
     * Kind 0 stores the label String here; kind 1 stores the leading e0_2 element.
     */
    public final Object label;
    /**
     * Kind 0 stores the K_2 icon here; kind 1 stores the ContentElement.Large value.
     */
    public final Object content;
    /**
     * Kind 0 stores the RippleType here; kind 1 stores the RightElement.
     */
    public final Object ripple;
    public final q_2 style;
    public final boolean enabled;
    public final boolean loading;
    public final a_2 onClick;
    public final int width;
    public final int height;

    public ConstructorButtonLambda(String label, q_2 modifier, K_2 icon, boolean enabled, boolean loading, RippleType rippleType, a_2 onClick, int width, int height) {
        this.kind = 0;
        this.label = label;
        this.style = modifier;
        this.content = icon;
        this.enabled = enabled;
        this.loading = loading;
        this.ripple = rippleType;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    /**
     * Kind 1 constructor: the e0_2, Large and RightElement values go into label, content and
     * ripple so that the default branch can cast them back.
     */
    public ConstructorButtonLambda(e0_2 leadingElement, ContentElement.Large large, RightElement rightElement, q_2 modifier, boolean enabled, boolean loading, a_2 onClick, int width, int height) {
        this.kind = 1;
        this.label = leadingElement;
        this.content = large;
        this.ripple = rightElement;
        this.style = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int width;
        int height;
        int changedInstance;
        switch (this.kind) {
            case 0:
                String label = (String) this.label;
               e0.n_2 composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();

                // The local named changed holds the enabled flag and is passed in the enabled
                // position of ProgressButtonKt.b.
                boolean changed = this.enabled;
                boolean loading = this.loading;
                RippleType rippleType = (RippleType) this.ripple;
               a_2 onClick = this.onClick;
                width = this.width;
                height = this.height;


                // The argument order differs from the field declarations: style comes before the
                // icon cast from content.
                return ProgressButtonKt.b(label, this.style, (K_2) this.content, changed, loading, rippleType, onClick, width, height, composer,(changedInstance)|0);
            default:
               composer = (e0.n_2) composerArg;
                changedInstance = ((Integer) changedArg).intValue();



                return ListItemsConstructorKt.e( (e0_2) this.label, (ContentElement.Large) this.content, (RightElement) this.ripple, this.style, this.enabled, this.loading, this.onClick, this.width, this.height, composer, (changedInstance)|0);
        }

    }
}
