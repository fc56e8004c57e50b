/*
 * Binds a horizontal empty-state row made of an icon button and a caption under a LinearLayout
 * root. bind finds the two children, reuses the root itself as the container field, and passes all
 * three to the private constructor. The inflate overloads only build the tree and delegate to
 * bind.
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
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class ViewEmptyStateHorizontalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton emptyIcon;

  /**
   * Same object as rootView, because bind assigns the root to both, so this field and getRoot
   * always return one view.
   */
  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TextCaption1View emptyText;

  private ViewEmptyStateHorizontalBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton emptyIcon, @NonNull LinearLayout emptyStateContainer,
      @NonNull TextCaption1View emptyText) {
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
  public static ViewEmptyStateHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_empty_state_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camel-case, and the layout has to use the same spelling for the lookups to
      // succeed.
      id = R.id.emptyIcon;
      AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root itself is the container. A root that is not
      // a LinearLayout fails here with a ClassCastException before emptyText is checked.
      LinearLayout emptyStateContainer = (LinearLayout) rootView;

      id = R.id.emptyText;
      TextCaption1View emptyText = (TextCaption1View) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ViewEmptyStateHorizontalBinding((LinearLayout) rootView, emptyIcon,
          emptyStateContainer, emptyText);
    }
    // Only emptyIcon or emptyText can appear in this message, since id is never set for the
    // container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
