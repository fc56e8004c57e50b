/*
 * Binds the medium shopping card shimmer layout: a ShimmerLayout root that must contain a
 * FrameLayout with id bookmarkLayout. inflate passes the inflated tree to bind, which looks that
 * child up. If the child is absent, bind throws a NullPointerException naming its id.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ShimmerLayout;

public final class ViewShoppingCardShimmerMediumBinding implements ViewBinding {

    private final ShimmerLayout rootView;

    /**
     * The only child exposed; bind requires it, so it is never null in a built binding.
     */
    public final FrameLayout bookmarkLayout;

    private ViewShoppingCardShimmerMediumBinding(ShimmerLayout rootView,

                                                 FrameLayout bookmarkLayout) {
        this.rootView = rootView;
        this.bookmarkLayout = bookmarkLayout;
    }

    @Override

    public ShimmerLayout getRoot() {
        return rootView;
    }


    public static ViewShoppingCardShimmerMediumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewShoppingCardShimmerMediumBinding inflate(LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching is done by addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_shopping_card_shimmer_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewShoppingCardShimmerMediumBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.bookmarkLayout;
            FrameLayout bookmarkLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bookmarkLayout == null) {
                break missingId;
            }

            // The root is cast to ShimmerLayout only after the lookup succeeds, so a wrong root
            // type with the child present throws ClassCastException here.
            return new ViewShoppingCardShimmerMediumBinding((ShimmerLayout) rootView, bookmarkLayout);
        }
        // Reached only when bookmarkLayout is missing; its resource name becomes the tail of the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
