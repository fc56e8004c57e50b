/*
 * Binds the views of the ym_gui_item_tag_progress layout to typed fields. bind looks up five
 * required children by id under a given view and throws, naming the first one missing. inflate
 * first inflates the layout into a parent and then binds against that parent, so the parent itself
 * becomes the root.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.TagButtonView;
import ru.evtatia.sdk.gui.widget.progress.HorizontalProgressBar;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemTagProgressBinding implements ViewBinding {
    /**
     * Returned by getRoot; after inflate it is the parent that was passed in, not a view created
     * from the layout.
     */
    private final View rootView;
    public final Barrier barrier;
    public final HorizontalProgressBar progress;
    public final TextCaption1View subTitle;
    public final TagButtonView tag;
    public final TextBodyView title;

    private YmGuiItemTagProgressBinding(View rootView, Barrier barrier, HorizontalProgressBar progress, TextCaption1View subTitle, TagButtonView tag, TextBodyView title) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.progress = progress;
        this.subTitle = subTitle;
        this.tag = tag;
        this.title = title;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static YmGuiItemTagProgressBinding bind(View view) {
        // id always holds the id of the lookup in progress, so the exception names exactly the
        // view that stopped the chain; if barrier is found but progress is not, the message
        // carries the resource name of R.id.progress.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.progress;
            HorizontalProgressBar horizontalProgressBar = (HorizontalProgressBar) ViewBindings.findChildViewById(view, id);
            if (horizontalProgressBar != null) {
                id = R.id.sub_title;
                TextCaption1View textCaption1View = (TextCaption1View) ViewBindings.findChildViewById(view, id);
                if (textCaption1View != null) {
                    id = R.id.tag;
                    TagButtonView tagButtonView = (TagButtonView) ViewBindings.findChildViewById(view, id);
                    if (tagButtonView != null) {
                        id = R.id.title;
                        TextBodyView textBodyView = (TextBodyView) ViewBindings.findChildViewById(view, id);
                        if (textBodyView != null) {
                            return new YmGuiItemTagProgressBinding(view, barrier, horizontalProgressBar, textCaption1View, tagButtonView, textBodyView);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static YmGuiItemTagProgressBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent throws a NullPointerException with the text parent instead of inflating.
        if (parent != null) {
            // The two-argument inflate with a non-null root attaches the inflated views to parent,
            // which is why bind then searches parent itself.
            inflater.inflate(R.layout.ym_gui_item_tag_progress, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
