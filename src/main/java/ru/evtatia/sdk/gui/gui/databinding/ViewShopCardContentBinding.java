/*
 * Binds the shop card content layout: a ConstraintLayout root holding one required
 * AppCompatImageView. inflate produces the tree and hands it to bind, which casts the root and
 * then looks up the image by id. If the image is absent, bind throws a NullPointerException naming
 * its id.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewShopCardContentBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, exposed as a public field while getRoot exposes it through the
     * interface.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView shoppingCardImage;

    private ViewShopCardContentBinding(ConstraintLayout rootView,

                                      ConstraintLayout root,

                                      AppCompatImageView shoppingCardImage) {
        this.rootView = rootView;
        this.root = root;
        this.shoppingCardImage = shoppingCardImage;
    }

    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }


    public static ViewShopCardContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewShopCardContentBinding inflate(LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params here; attaching happens below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_shop_card_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewShopCardContentBinding bind(View rootView) {

        int id;
        missingId: {
            // This cast happens before any lookup, so a root of another type fails with
            // ClassCastException rather than the missing-view error.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.shopping_card_image;
            AppCompatImageView shoppingCardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            // Leaves id set to R.id.shopping_card_image so the message below names it.
            if (shoppingCardImage == null) {
                break missingId;
            }

            return new ViewShopCardContentBinding((ConstraintLayout) rootView, root, shoppingCardImage);
        }
        // Reached only through the break; the id's resource name becomes the tail of the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
