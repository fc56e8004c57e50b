/*
 * Binds the ym_tip layout, a LinearLayout root holding an icon container and a message text, to
 * typed fields. inflate builds the view detached, optionally adds it to a parent and passes it to
 * bind, which looks up both children and throws naming the first one missing.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmTipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final FrameLayout iconContainer;
    public final TextBodyView message;

    private YmTipBinding(LinearLayout rootView, FrameLayout iconContainer, TextBodyView message) {
        this.rootView = rootView;
        this.iconContainer = iconContainer;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static YmTipBinding inflate(LayoutInflater inflater) {
        // With no parent the tip is created detached and is not added anywhere.
        return inflate(inflater, null, false);
    }

    public static YmTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout parameters and the call returns the
        // tip's own root; attaching happens explicitly below, and attachToParent true with a null
        // parent throws NullPointerException at addView.
        View view = inflater.inflate(R.layout.ym_tip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static YmTipBinding bind(View view) {
        int id = R.id.icon_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.message;
            TextBodyView textBodyView = (TextBodyView) ViewBindings.findChildViewById(view, id);
            if (textBodyView != null) {
                // The cast throws ClassCastException if the bound view is not a LinearLayout.
                return new YmTipBinding((LinearLayout) view, frameLayout, textBodyView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
