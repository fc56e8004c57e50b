/*
 * Binds a vertical empty state of an icon button and body text. The root LinearLayout also serves
 * as the container field, so bind runs only two child lookups. A missing child stops binding with
 * a NullPointerException that names it.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class ViewEmptyStateVerticalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton emptyIcon;

  /**
   * Refers to the root view, not to a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TextBodyView emptyText;

  private ViewEmptyStateVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton emptyIcon, @NonNull LinearLayout emptyStateContainer,
      @NonNull TextBodyView emptyText) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here. The following addView attaches the tree and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_empty_state_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateVerticalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_icon;
      AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root that is not a LinearLayout fails with a
      // ClassCastException before emptyText is checked.
      LinearLayout emptyStateContainer = (LinearLayout) rootView;

      id = R.id.empty_text;
      TextBodyView emptyText = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewEmptyStateVerticalBinding((LinearLayout) rootView, emptyIcon,
          emptyStateContainer, emptyText);
    }
    // Can only report empty_icon or empty_text, because the container is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
