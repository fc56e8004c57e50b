/*
 * Wraps the shimmer placeholder layout for a shop card, whose root is a ShimmerLayout; no child
 * views are exposed, so the binding carries only the root returned by getRoot.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ViewShopCardShimmerBinding implements ViewBinding {

    private final ShimmerLayout rootView;

    private ViewShopCardShimmerBinding(ShimmerLayout rootView) {
        this.rootView = rootView;
    }

    @Override

    public ShimmerLayout getRoot() {
        return rootView;
    }


    public static ViewShopCardShimmerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewShopCardShimmerBinding inflate(LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // Parent gives layout params only; attaching is done by addView, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.view_shop_card_shimmer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewShopCardShimmerBinding bind(View rootView) {
        // Checked by hand because bind performs no lookup that would reject a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type throws ClassCastException here.
        return new ViewShopCardShimmerBinding((ShimmerLayout) rootView);
    }
}
