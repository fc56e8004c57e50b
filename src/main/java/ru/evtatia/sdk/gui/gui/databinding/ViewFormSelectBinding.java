/*
 * Binds a select-style form row: a title, a value, an arrow image and a divider inflated straight
 * into a caller's ViewGroup. The class has no root of its own. inflate requires a parent, adds the
 * layout's views into it, and binds that parent, so getRoot returns the caller's group.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class ViewFormSelectBinding implements ViewBinding {
  /**
   * Typed as a plain View because it is whatever view bind receives, which after inflate is the
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final View divider;

  @NonNull
  public final TextCaption1View title;

  @NonNull
  public final TextBodyView value;

  private ViewFormSelectBinding(@NonNull View rootView, @NonNull AppCompatImageView arrow,
      @NonNull View divider, @NonNull TextCaption1View title, @NonNull TextBodyView value) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider = divider;
    this.title = title;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload, and it requires a parent, because the layout's views must land in
   * an existing group.
   */
  @NonNull
  public static ViewFormSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the new views join parent's
    // existing children.
    inflater.inflate(R.layout.view_form_select, parent);
    // Binding the parent means the lookups scan all of its children, including views it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewFormSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View with no cast, so a view of any type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      TextCaption1View title = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextBodyView value = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // rootView is stored uncast, so any view type can serve as the root.
      return new ViewFormSelectBinding(rootView, arrow, divider, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
