/*
 * Binds the toolbar layout by inflating it straight into a caller-given parent, which becomes the
 * binding's root. bind requires one TopBarDefault with id top_bar under that root and throws a
 * NullPointerException naming that id if it is missing.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.TopBarDefault;

public final class ViewToolbarBinding implements ViewBinding {

    /**
     * A plain View, since it is the parent from inflate or the view given to bind.
     */
    private final View rootView;

    public final TopBarDefault topBar;

    private ViewToolbarBinding(View rootView,

                               TopBarDefault topBar) {
        this.rootView = rootView;
        this.topBar = topBar;
    }

    @Override

    public View getRoot() {
        return rootView;
    }


    public static ViewToolbarBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.top_bar;
            TopBarDefault topBar = (TopBarDefault) ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            return new ViewToolbarBinding(rootView, topBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parent must be non-null because the layout is attached into it during inflation.
     */
    public static ViewToolbarBinding inflate(LayoutInflater inflater,  ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaches the layout to parent, and bind then runs on parent itself.
        inflater.inflate(R.layout.view_toolbar, parent);
        return bind(parent);
    }
}
