/*
 * Binds the ym_tip_double_icon layout, a ConstraintLayout root with left and right icon containers
 * and a message text, to typed fields. inflate creates the view detached, adds it to a parent only
 * when asked and hands it to bind. bind checks the left container, the message and the right
 * container in that order and throws naming the first one absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmTipDoubleIconBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final FrameLayout leftIconContainer;
    public final TextBodyView message;
    public final FrameLayout rightIconContainer;

    private YmTipDoubleIconBinding(ConstraintLayout rootView, FrameLayout leftIconContainer, TextBodyView message, FrameLayout rightIconContainer) {
        this.rootView = rootView;
        this.leftIconContainer = leftIconContainer;
        this.message = message;
        this.rightIconContainer = rightIconContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static YmTipDoubleIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static YmTipDoubleIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the tip's own root rather than parent;
        // attachToParent true needs a non-null parent, or addView throws.
        View view = inflater.inflate(R.layout.ym_tip_double_icon, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static YmTipDoubleIconBinding bind(View view) {
        // id follows the current lookup: if the left container and message are found but the right
        // container is not, the exception names R.id.right_icon_container.
        int id = R.id.left_icon_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.message;
            TextBodyView textBodyView = (TextBodyView) ViewBindings.findChildViewById(view, id);
            if (textBodyView != null) {
                id = R.id.right_icon_container;
                FrameLayout rightFrameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (rightFrameLayout != null) {
                    // The cast assumes the passed view is the layout's ConstraintLayout root; any
                    // other type throws ClassCastException.
                    return new YmTipDoubleIconBinding((ConstraintLayout) view, frameLayout, textBodyView, rightFrameLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
