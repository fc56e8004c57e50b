/*
 * Binding for a layout whose root is a single ProgressBar; inflate produces the view and bind
 * wraps it with no id lookups, so getRoot and progress return the same object.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewProgressbarBinding implements ViewBinding {

    private final ProgressBar rootView;

    /**
     * Same object as rootView; bind assigns the one cast root to both.
     */
    public final ProgressBar progress;

    private ViewProgressbarBinding(ProgressBar rootView,

                                   ProgressBar progress) {
        this.rootView = rootView;
        this.progress = progress;
    }

    @Override

    public ProgressBar getRoot() {
        return rootView;
    }


    public static ViewProgressbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    public static ViewProgressbarBinding inflate(LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the parent supply layout params while addView does
        // the attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_progressbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    public static ViewProgressbarBinding bind(View rootView) {
        // Explicit check, since no lookup here would otherwise reject a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a ProgressBar throws ClassCastException here.
        ProgressBar progress = (ProgressBar) rootView;

        return new ViewProgressbarBinding((ProgressBar) rootView, progress);
    }
}
