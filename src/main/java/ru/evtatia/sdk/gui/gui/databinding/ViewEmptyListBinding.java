/*
 * Holds references to the parts of an empty-list placeholder: an icon button, a title, a
 * description and an action button under a LinearLayout root. Both inflate overloads end in bind,
 * which looks up the four children once and throws if any is absent, so the public fields are
 * never null after construction.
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
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class ViewEmptyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SecondaryButtonView emptyAction;

  @NonNull
  public final TextBodyView emptyDescription;

  @NonNull
  public final AppCompatImageButton emptyIcon;

  @NonNull
  public final TextTitle3View emptyTitle;

  private ViewEmptyListBinding(@NonNull LinearLayout rootView,
      @NonNull SecondaryButtonView emptyAction, @NonNull TextBodyView emptyDescription,
      @NonNull AppCompatImageButton emptyIcon, @NonNull TextTitle3View emptyTitle) {
    this.rootView = rootView;
    this.emptyAction = emptyAction;
    this.emptyDescription = emptyDescription;
    this.emptyIcon = emptyIcon;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only lends layout params here. Attaching happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_empty_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyListBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the thrown message can name the first missing child.
    int id;
    missingId: {
      // Checks run in the order action, description, icon, title. If both icon and title are
      // absent, the message names empty_icon because its check comes first.
      id = R.id.empty_action;
      SecondaryButtonView emptyAction = (SecondaryButtonView) ViewBindings.findChildViewById(rootView, id);
      if (emptyAction == null) {
        break missingId;
      }

      id = R.id.empty_description;
      TextBodyView emptyDescription = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextTitle3View emptyTitle = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found, so a wrong root
      // type fails here with a ClassCastException.
      return new ViewEmptyListBinding((LinearLayout) rootView, emptyAction, emptyDescription,
          emptyIcon, emptyTitle);
    }
    // getResourceName resolves the failing id to its full resource name, which becomes the text of
    // the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
