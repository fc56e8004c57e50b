/*
 * Binds the title caption and value body text of the ym_gui_item_vertical_data layout to typed
 * fields. inflate attaches the layout to a required parent and binds against that parent, which
 * becomes the root.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemVerticalDataBinding implements ViewBinding {
    private final View rootView;
    public final TextCaption1View title;
    public final TextBodyView value;

    private YmGuiItemVerticalDataBinding(View rootView, TextCaption1View title, TextBodyView value) {
        this.rootView = rootView;
        this.title = title;
        this.value = value;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    public static YmGuiItemVerticalDataBinding bind(View view) {
        // The lookups run title then value, and id is updated before each one, so a missing view
        // is reported by its own resource name; if title is absent, value is never searched.
        int id = R.id.title;
        TextCaption1View textCaption1View = (TextCaption1View) ViewBindings.findChildViewById(view, id);
        if (textCaption1View != null) {
            id = R.id.value;
            TextBodyView textBodyView = (TextBodyView) ViewBindings.findChildViewById(view, id);
            if (textBodyView != null) {
                return new YmGuiItemVerticalDataBinding(view, textCaption1View, textBodyView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static YmGuiItemVerticalDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // A null parent fails at once with a NullPointerException carrying the text parent, before
        // anything is inflated.
        if (parent != null) {
            inflater.inflate(R.layout.ym_gui_item_vertical_data, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }
}
