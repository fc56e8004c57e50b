/*
 * Wraps the popup layout's view tree and gives typed references to ten descendant views plus the
 * FrameLayout root, which is exposed both through getRoot and as container. Callers either inflate
 * the layout through one of the inflate overloads, which both end in bind, or pass an already
 * inflated root to bind. bind looks up each required view by id in a fixed order and builds the
 * binding only when all are found. Otherwise it throws with the resource name of the first id that
 * was missing. Every reference is final, so one binding describes one view tree for its whole
 * life.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.ContentScrollView;
import ru.evtatia.sdk.gui.widget.button.FlatButtonDisableView;
import ru.evtatia.sdk.gui.widget.button.PrimaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class ViewPopupBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot; bind fills it from the same root object it also stores
     * in container.
     */
    private final FrameLayout rootView;

    public final PrimaryButtonView action;

    public final FrameLayout bottomContainer;

    public final ImageView close;

    /**
     * Not looked up by id: bind fills it with the root view cast to FrameLayout, so it is the same
     * object getRoot returns.
     */
    public final FrameLayout container;

    public final FlatButtonDisableView hide;

    public final ImageView image;

    public final LinearLayout listContent;

    public final ContentScrollView scrollView;

    public final TextBodyView textContent;

    public final TextTitle2View title;

    public final FrameLayout topContainer;

    private ViewPopupBinding(FrameLayout rootView,

                             PrimaryButtonView action,

                             FrameLayout bottomContainer,

                             ImageView close,

                             FrameLayout container,

                             FlatButtonDisableView hide,

                             ImageView image,

                             LinearLayout listContent,

                             ContentScrollView scrollView,

                             TextBodyView textContent,

                             TextTitle2View title,

                             FrameLayout topContainer) {
        this.rootView = rootView;
        this.action = action;
        this.bottomContainer = bottomContainer;
        this.close = close;
        this.container = container;
        this.hide = hide;
        this.image = image;
        this.listContent = listContent;
        this.scrollView = scrollView;
        this.textContent = textContent;
        this.title = title;
        this.topContainer = topContainer;
    }

    @Override

    public FrameLayout getRoot() {
        return rootView;
    }


    /**
     * Inflates with no parent, so the root is not attached anywhere and gets no layout params
     * derived from a parent.
     */
    public static ViewPopupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * The parent still reaches the inflater so the root's layout params are generated from it, but
     * attaching is left to addView below; attachToParent true therefore needs a non-null parent.
     */
    public static ViewPopupBinding inflate(LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    /**
     * Throws NullPointerException naming the missing view if any required id is absent; a found
     * view of the wrong class throws ClassCastException at its cast instead.
     */
    public static ViewPopupBinding bind(View rootView) {

        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Each failed lookup breaks out of this labelled block to the error path below; success
        // never leaves the block normally because it ends in a return.
        missingId: {
            id = R.id.action;
            PrimaryButtonView action = (PrimaryButtonView) ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            // The root itself serves as container; a root of another type throws
            // ClassCastException here, and only after action, bottom_container and close have been
            // found.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.hide;
            FlatButtonDisableView hide = (FlatButtonDisableView) ViewBindings.findChildViewById(rootView, id);
            if (hide == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.list_content;
            LinearLayout listContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (listContent == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ContentScrollView scrollView = (ContentScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.text_content;
            TextBodyView textContent = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
            if (textContent == null) {
                break missingId;
            }

            id = R.id.title;
            TextTitle2View title = (TextTitle2View) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.top_container;
            FrameLayout topContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (topContainer == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views.
            return new ViewPopupBinding((FrameLayout) rootView, action, bottomContainer, close, container, hide,
                    image, listContent, scrollView, textContent, title, topContainer);
        }
        // getResourceName turns the numeric id into its package:type/entry name; for example, if
        // only title is absent, the block breaks with id = R.id.title and the message ends with
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
