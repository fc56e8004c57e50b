/*
 * Wraps the small shopping card shimmer layout, whose root is a ShimmerLayout with no child views
 * exposed; inflate builds the tree and bind just checks and casts the root.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ViewShoppingCardShimmerSmallBinding implements ViewBinding {

    private final ShimmerLayout rootView;

    private ViewShoppingCardShimmerSmallBinding(ShimmerLayout rootView) {
        this.rootView = rootView;
    }

    @Override

    public ShimmerLayout getRoot() {
        return rootView;
    }


    public static ViewShoppingCardShimmerSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewShoppingCardShimmerSmallBinding inflate(LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // Parent is used for layout params only; addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_shopping_card_shimmer_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewShoppingCardShimmerSmallBinding bind(View rootView) {
        // Checked here because bind has no lookup that would catch a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ShimmerLayout throws ClassCastException here.
        return new ViewShoppingCardShimmerSmallBinding((ShimmerLayout) rootView);
    }
}
