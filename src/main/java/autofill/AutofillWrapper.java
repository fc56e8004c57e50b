/*
 * Holds the state for autofilling an AndroidComposeView: the fill callback, the view, a view
 * translator, the hint and a Rect for bounds. It marks the view as important for autofill on
 * creation, and construction fails unless the view already has an autofill id.
 */
package autofill;

import X0.q_2;

import Y0.a_2;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

import androidx.compose.ui.platform.AndroidComposeView;

import i9.c_2;

import ru.evtatia.sdk.auth.confirmationHelp.presentation.ConfirmationHelpFormatter;

import autofill.h_2;

import u.z_2;

public final class AutofillWrapper extends h_2 {
    public final Rect bounds;
    public final z_2 cache;
    public final String hint;
    public final q_2 info;
    /**
     * Starts false; this constructor never sets it.
     */
    public boolean isShowingAutofillPopup;
    public final c_2 onFillCallback;
    public final AndroidComposeView view;
    public final a_2 viewTranslator;
    public final AutofillId virtualViewId;

    public AutofillWrapper(c_2 callback, q_2 autofillTree, AndroidComposeView view, a_2 viewTranslator, String hint) {
        this.onFillCallback = callback;
        this.info = autofillTree;
        this.view = view;
        this.viewTranslator = viewTranslator;
        this.hint = hint;
        this.bounds = new Rect();
        // 1 is View.IMPORTANT_FOR_AUTOFILL_YES.
        this.view.setImportantForAutofill(1);
        AutofillId autofillId = this.view.getAutofillId();
        // A view without an autofill id throws instead of producing a wrapper, so virtualViewId
        // and cache are never left unset.
        if (autofillId != null) {
            this.virtualViewId = autofillId;
            this.cache = new z_2();
            return;
        }
        throw ConfirmationHelpFormatter.createException("Required value was null.");
    }
}
