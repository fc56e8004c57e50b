/*
 * Binds the text input layout, which is inflated straight into a caller-given parent; that parent
 * then becomes the binding's root. bind looks up a ViewAnimator, an AppCompatEditText and a
 * TextInputLayout by id under the root. It throws a NullPointerException naming the first one
 * absent. No inflate overload without a parent exists, so callers always supply a container.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;

import ru.evtatia.sdk.gui.gui.R;

public final class ViewTextInputBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whatever parent inflate received, or whatever view was
     * passed to bind.
     */
    private final View rootView;

    public final ViewAnimator animator;

    public final AppCompatEditText editText;

    public final TextInputLayout inputLayout;

    private ViewTextInputBinding(View rootView,

                                 ViewAnimator animator,

                                 AppCompatEditText editText,

                                 TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.animator = animator;
        this.editText = editText;
        this.inputLayout = inputLayout;
    }

    @Override

    public View getRoot() {
        return rootView;
    }


    /**
     * Lookups run in the order animator, edit_text, input_layout; the message names the first that
     * fails, and a view of the wrong class throws ClassCastException instead.
     */
    public static ViewTextInputBinding bind(View rootView) {

        int id;
        missingId: {
            id = R.id.animator;
            ViewAnimator animator = (ViewAnimator) ViewBindings.findChildViewById(rootView, id);
            if (animator == null) {
                break missingId;
            }

            id = R.id.edit_text;
            AppCompatEditText editText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.input_layout;
            TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }

            return new ViewTextInputBinding(rootView, animator, editText, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Parent must be non-null because the layout is attached into it as part of inflation.
     */
    public static ViewTextInputBinding inflate(LayoutInflater inflater,  ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this inflate overload attaches the layout to parent and returns
        // parent, so no new standalone root is produced.
        inflater.inflate(R.layout.view_text_input, parent);
        // bind runs on parent, so the lookups search everything under it, including the views just
        // added.
        return bind(parent);
    }
}
