/*
 * Flow collector for a redirect activity whose mode decides how each value is handled: shown as a
 * short toast, handed to an OtpMatch with one of two ActivityCallback variants, or used to finish
 * the activity.
 */
package com.tallara;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import spay.sdk.RedirectActivity;

public final class ToastOrRedirectEmitter implements FlowCollector {
    public final int mode;
    public final RedirectActivity activity;

    public ToastOrRedirectEmitter(RedirectActivity redirectActivity, int mode) {
        this.mode = mode;
        this.activity = redirectActivity;
    }
    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (mode) {
            case 0:
                Toast.makeText(activity.getBaseContext(), (String) value, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            case 1: ((OtpMatch) value).handle(new ActivityCallback(activity, 0));
                return Unit.INSTANCE;
            case 2: ((OtpMatch) value).handle(new ActivityCallback(activity, 1));
                return Unit.INSTANCE;
            // Any mode other than 0, 1 or 2 lands here; only a true Boolean completes the
            // activity, and false does nothing.
            default: if (((Boolean)value) == true) {
                    RedirectActivity.complete(activity);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
