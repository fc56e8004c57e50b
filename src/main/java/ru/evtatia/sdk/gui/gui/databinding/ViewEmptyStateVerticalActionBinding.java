/*
 * Binds a vertical empty state with an icon button, body text and an action button under a
 * LinearLayout root. inflate builds the tree and passes it to bind. bind resolves the three
 * children in a fixed order and throws on the first absent one, so a built instance always has all
 * three references.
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
import ru.evtatia.sdk.gui.widget.button.SecondaryButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class ViewEmptyStateVerticalActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButtonView emptyAction;

  @NonNull
  public final AppCompatImageButton emptyIcon;

  @NonNull
  public final TextBodyView emptyText;

  private ViewEmptyStateVerticalActionBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButtonView emptyAction, @NonNull AppCompatImageButton emptyIcon,
      @NonNull TextBodyView emptyText) {
    this.rootView = rootView;
    this.emptyAction = emptyAction;
    this.emptyIcon = emptyIcon;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateVerticalActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a detached tree with no parent layout params; the caller attaches
    // getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateVerticalActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. The addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_state_vertical_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateVerticalActionBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block means one findChildViewById call returned null, and id still holds
    // that view's identifier.
    missingId: {
      // empty_action is checked first, so if it is missing the message names it even when the
      // other two are absent too.
      id = R.id.empty_action;
      SecondaryButtonView emptyAction = (SecondaryButtonView) ViewBindings.findChildViewById(rootView, id);
      if (emptyAction == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextBodyView emptyText = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found.
      return new ViewEmptyStateVerticalActionBinding((LinearLayout) rootView, emptyAction,
          emptyIcon, emptyText);
    }
    // Resolves the failing id, for example empty_text, to a resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
