/*
 * Binds the small shopping card layout: a ConstraintLayout root with a required image and a
 * required caption title. inflate builds the tree and calls bind, which casts the root, then looks
 * up the image and then the title by id. The first one missing stops the search and is named in a
 * NullPointerException. Otherwise the root and both views go into the binding.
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
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class ViewShoppingCardSmallBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, both coming from the root view passed to bind.
     */
    public final ConstraintLayout root;

    public final AppCompatImageView shoppingCardImage;

    public final TextCaption1View shoppingCardTitle;

    private ViewShoppingCardSmallBinding(ConstraintLayout rootView,

                                         ConstraintLayout root,

                                         AppCompatImageView shoppingCardImage,

                                         TextCaption1View shoppingCardTitle) {
        this.rootView = rootView;
        this.root = root;
        this.shoppingCardImage = shoppingCardImage;
        this.shoppingCardTitle = shoppingCardTitle;
    }

    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }


    public static ViewShoppingCardSmallBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewShoppingCardSmallBinding inflate(LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // Parent supplies layout params only; attaching is done by addView, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.view_shopping_card_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewShoppingCardSmallBinding bind(View rootView) {

        int id;
        missingId: {
            // Root cast comes first, so a root that is not a ConstraintLayout throws
            // ClassCastException even when both children exist.
            ConstraintLayout root = (ConstraintLayout) rootView;

            // Image is looked up before title; with both missing, the message names
            // shopping_card_image only.
            id = R.id.shopping_card_image;
            AppCompatImageView shoppingCardImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (shoppingCardImage == null) {
                break missingId;
            }

            // Reached only if the image was found; a break here leaves id at
            // R.id.shopping_card_title.
            id = R.id.shopping_card_title;
            TextCaption1View shoppingCardTitle = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
            if (shoppingCardTitle == null) {
                break missingId;
            }

            return new ViewShoppingCardSmallBinding((ConstraintLayout) rootView, root, shoppingCardImage,
                    shoppingCardTitle);
        }
        // getResourceName turns the stored id into its package:type/entry name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
