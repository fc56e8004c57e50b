/*
 * Binds the medium shopping card layout, a ConstraintLayout root with twelve required descendants:
 * two caption1 texts, a caption2 text, an icon, two FrameLayouts, three sticker views, a CardView
 * and two image views. Either inflate overload ends in bind, which looks the twelve up by id in
 * field order. It builds the binding only if all twelve are present. The first absent id aborts
 * the search and is reported by name in a NullPointerException. The root is reached only through
 * getRoot; no public field holds it.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;
import ru.evtatia.sdk.gui.widget.text.TextCaption2View;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorSmallView;
import ru.evtatia.sdk.gui.widgetV2.sticker.StickerView;

public final class ViewShoppingCardMediumBinding implements ViewBinding {

    /**
     * The ConstraintLayout returned by getRoot; bind casts the given root to this type only at
     * construction, after every lookup has succeeded.
     */
    private final ConstraintLayout rootView;

    public final TextCaption2View advertisingTextView;

    public final IconVectorSmallView bookmarkImageView;

    public final FrameLayout bookmarkLayout;

    /**
     * creditStickerView, offerStickerView and percentStickerView share the StickerView type, so
     * bind tells them apart only by id; a layout with two of these ids swapped would pass every
     * cast.
     */
    public final StickerView creditStickerView;

    public final FrameLayout infoLayout;

    public final StickerView offerStickerView;

    public final StickerView percentStickerView;

    /**
     * photoImageView and photoPlaceholderImageView are both AppCompatImageView and both required,
     * so a layout that drops either one makes bind throw.
     */
    public final AppCompatImageView photoImageView;

    /**
     * Looked up as a CardView; a different view type under the photoLayout id throws
     * ClassCastException in bind.
     */
    public final CardView photoLayout;

    public final AppCompatImageView photoPlaceholderImageView;

    /**
     * titleTextView and valueTextView share TextCaption1View, so their ids, not their types, keep
     * them apart.
     */
    public final TextCaption1View titleTextView;

    public final TextCaption1View valueTextView;

    private ViewShoppingCardMediumBinding(ConstraintLayout rootView,

                                          TextCaption2View advertisingTextView,

                                          IconVectorSmallView bookmarkImageView,

                                          FrameLayout bookmarkLayout,

                                          StickerView creditStickerView,

                                          FrameLayout infoLayout,

                                          StickerView offerStickerView,

                                          StickerView percentStickerView,

                                          AppCompatImageView photoImageView,

                                          CardView photoLayout,

                                          AppCompatImageView photoPlaceholderImageView,

                                          TextCaption1View titleTextView,

                                          TextCaption1View valueTextView) {
        this.rootView = rootView;
        this.advertisingTextView = advertisingTextView;
        this.bookmarkImageView = bookmarkImageView;
        this.bookmarkLayout = bookmarkLayout;
        this.creditStickerView = creditStickerView;
        this.infoLayout = infoLayout;
        this.offerStickerView = offerStickerView;
        this.percentStickerView = percentStickerView;
        this.photoImageView = photoImageView;
        this.photoLayout = photoLayout;
        this.photoPlaceholderImageView = photoPlaceholderImageView;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    @Override

    public ConstraintLayout getRoot() {
        return rootView;
    }


    /**
     * Inflates with no parent, so the card root is not attached and gets no parent-derived layout
     * params.
     */
    public static ViewShoppingCardMediumBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * The parent is passed for layout params while attaching is done by addView below;
     * attachToParent true therefore needs a non-null parent.
     */
    public static ViewShoppingCardMediumBinding inflate(LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_shopping_card_medium, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * Because the first failure stops the search, the reported id is the earliest missing one in
     * lookup order, not necessarily the only one. A found view of the wrong class throws
     * ClassCastException at its cast instead of the missing-view error.
     */
    public static ViewShoppingCardMediumBinding bind(View rootView) {

        // Updated before each lookup so the error path knows which id failed.
        int id;
        missingId: {
            // Example: if advertisingTextView is present but bookmarkImageView is not, the block
            // breaks with id = R.id.bookmarkImageView and the exception names that entry, even if
            // later views are missing too.
            id = R.id.advertisingTextView;
            TextCaption2View advertisingTextView = (TextCaption2View) ViewBindings.findChildViewById(rootView, id);
            if (advertisingTextView == null) {
                break missingId;
            }

            id = R.id.bookmarkImageView;
            IconVectorSmallView bookmarkImageView = (IconVectorSmallView) ViewBindings.findChildViewById(rootView, id);
            if (bookmarkImageView == null) {
                break missingId;
            }

            id = R.id.bookmarkLayout;
            FrameLayout bookmarkLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bookmarkLayout == null) {
                break missingId;
            }

            id = R.id.creditStickerView;
            StickerView creditStickerView = (StickerView) ViewBindings.findChildViewById(rootView, id);
            if (creditStickerView == null) {
                break missingId;
            }

            id = R.id.infoLayout;
            FrameLayout infoLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            id = R.id.offerStickerView;
            StickerView offerStickerView = (StickerView) ViewBindings.findChildViewById(rootView, id);
            if (offerStickerView == null) {
                break missingId;
            }

            id = R.id.percentStickerView;
            StickerView percentStickerView = (StickerView) ViewBindings.findChildViewById(rootView, id);
            if (percentStickerView == null) {
                break missingId;
            }

            id = R.id.photoImageView;
            AppCompatImageView photoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoImageView == null) {
                break missingId;
            }

            id = R.id.photoLayout;
            CardView photoLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (photoLayout == null) {
                break missingId;
            }

            id = R.id.photoPlaceholderImageView;
            AppCompatImageView photoPlaceholderImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (photoPlaceholderImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextCaption1View titleTextView = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextCaption1View valueTextView = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            // Root cast happens here, after all twelve lookups, so a root that is not a
            // ConstraintLayout fails only once every child has been found.
            return new ViewShoppingCardMediumBinding((ConstraintLayout) rootView, advertisingTextView, bookmarkImageView,
                    bookmarkLayout, creditStickerView, infoLayout, offerStickerView, percentStickerView, photoImageView,
                    photoLayout, photoPlaceholderImageView, titleTextView, valueTextView);
        }
        // Reached only through a break; getResourceName turns the stored id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
