/*
 * Re-invokes one of three content functions, a password input, an alert dialog or a double-image
 * marketing tip, with arguments captured at construction. Each constructor fixes kind and fills a
 * shared set of fields. Several of these are typed Object so they can hold strings, images, icon
 * shapes or callbacks depending on the kind, and invoke casts them back to the types its target
 * needs. The two invocation arguments pass through cast to e0.n_2 and Integer.
 */
package ru.evtatia.sdk.auth.ui.compose;

import N8.n_2;

import r0.q_2;

import ru.evtatia.sdk.guiCompose.views.dialogs.YmAlertDialogKt;
import ru.evtatia.sdk.guiCompose.views.icons.IconShapeType;
import ru.evtatia.sdk.guiCompose.views.tips.TipsKt;

// kind selects which dialog composable is re-invoked; the Object fields hold kind-specific values
public final class DialogContentInvoker implements n_2 {
    public final int kind;
    public final String title;
    public final q_2 modifier;
    public final Object primaryText;
    public final Object secondaryText;
    public final boolean enabled;
    public final boolean dismissible;
    public final N8.a_2 onClose;
    public final Object iconShape;
    public final Object trailingIconShape;
    /**
     * Holds a one-argument N8.k for kind 0 and a no-argument N8.a_2 for kinds 1 and 2, which is
     * why invoke casts it before each call.
     */
    public final y8.e_2 action;
    public final int widthDp;
    public final int heightDp;

    /**
     * Builds kind 1, the alert dialog: the second callback is kept in trailingIconShape and the
     * third in action.
     */
    public DialogContentInvoker(q_2 modifier, String string, String string2, String string3, String string4, boolean bl2, boolean bl3, N8.a_2 function0, N8.a_2 function02, N8.a_2 function03, int n, int n2) {
        this.kind = 1;
        this.modifier = modifier;
        this.title = string;
        this.primaryText = string2;
        this.secondaryText = string3;
        this.iconShape = string4;
        this.enabled = bl2;
        this.dismissible = bl3;
        this.onClose = function0;
        this.trailingIconShape = function02;
        this.action = function03;
        this.widthDp = n;
        this.heightDp = n2;
    }

    /**
     * Builds kind 0, the password input: string4 and string5 go into the two icon-shape fields as
     * strings, and action holds the one-argument callback.
     */
    public DialogContentInvoker(String string, q_2 modifier, String string2, String string3, String string4, String string5, boolean bl2, boolean bl3, N8.k function1, N8.a_2 function0, int n, int n2) {
        this.kind = 0;
        this.title = string;
        this.modifier = modifier;
        this.primaryText = string2;
        this.secondaryText = string3;
        this.iconShape = string4;
        this.trailingIconShape = string5;
        this.enabled = bl2;
        this.dismissible = bl3;
        this.action = function1;
        this.onClose = function0;
        this.widthDp = n;
        this.heightDp = n2;
    }

    /**
     * Builds kind 2, the marketing tip: the two images go into primaryText and secondaryText and
     * the two icon shapes into iconShape and trailingIconShape.
     */
    public DialogContentInvoker(String string, q_2 modifier, D0.c_2 imageSource, D0.c_2 imageSource2, boolean bl2, boolean bl3, N8.a_2 function0, IconShapeType iconShapeType, IconShapeType iconShapeType2, N8.a_2 function02, int n, int n2) {
        this.kind = 2;
        this.title = string;
        this.modifier = modifier;
        this.primaryText = imageSource;
        this.secondaryText = imageSource2;
        this.enabled = bl2;
        this.dismissible = bl3;
        this.onClose = function0;
        this.iconShape = iconShapeType;
        this.trailingIconShape = iconShapeType2;
        this.action = function02;
        this.widthDp = n;
        this.heightDp = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                N8.k function1 = (N8.k)this.action;
                N8.a_2 function0 = this.onClose;
                return PasswordInputViewKt.passwordInputViewContent(this.title, this.modifier, (String)this.primaryText, (String)this.secondaryText, (String)this.iconShape, (String)this.trailingIconShape, this.enabled, this.dismissible, function1, function0, this.widthDp, this.heightDp, (e0.n_2)object, (Integer)object2);
            }
            case 1: {
                N8.a_2 function0 = (N8.a_2)this.action;
                N8.a_2 function02 = (N8.a_2)this.trailingIconShape;
                // Argument order differs from kind 0: modifier comes before title, and the three
                // callbacks go out as onClose, then the one from trailingIconShape, then the one
                // from action.
                return YmAlertDialogKt.ymAlertDialogContent(this.modifier, this.title, (String)this.primaryText, (String)this.secondaryText, (String)this.iconShape, this.enabled, this.dismissible, this.onClose, function02, function0, this.widthDp, this.heightDp, (e0.n_2)object, (Integer)object2);
            }
        }
        // Only kind 2 remains after the cases above, and the casts here match what its constructor
        // stored.
        return TipsKt.tipMarketingDoubleImageViewContent(this.title, this.modifier, (D0.c_2)this.primaryText, (D0.c_2)this.secondaryText, this.enabled, this.dismissible, this.onClose, (IconShapeType)this.iconShape, (IconShapeType)this.trailingIconShape, (N8.a_2)this.action, this.widthDp, this.heightDp, (e0.n_2)object, (Integer)object2);
    }
}
