/*
 * Binds a titled vertical empty state: an icon button, a title and body text under a LinearLayout
 * root that also fills the container field. bind looks up icon, text and title in that order and
 * casts the root between the first and second lookups. It throws on the first missing child, while
 * inflate only builds the tree and delegates.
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
import ru.evtatia.sdk.gui.widget.text.TextTitle2View;

public final class ViewEmptyStateVerticalTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton emptyIcon;

  /**
   * Another handle on the root view: bind passes the same cast root for both this field and
   * rootView.
   */
  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TextBodyView emptyText;

  @NonNull
  public final TextTitle2View emptyTitle;

  private ViewEmptyStateVerticalTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton emptyIcon, @NonNull LinearLayout emptyStateContainer,
      @NonNull TextBodyView emptyText, @NonNull TextTitle2View emptyTitle) {
    this.rootView = rootView;
    this.emptyIcon = emptyIcon;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyText = emptyText;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyStateVerticalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyStateVerticalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; addView below performs any attaching.
    View root = inflater.inflate(R.layout.view_empty_state_vertical_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyStateVerticalTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_icon;
      AppCompatImageButton emptyIcon = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      // No id is set here, so a failed cast surfaces as a ClassCastException, not as the
      // missing-view message.
      LinearLayout emptyStateContainer = (LinearLayout) rootView;

      id = R.id.empty_text;
      TextBodyView emptyText = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Checked last, so when text and title are both absent the message names empty_text.
      id = R.id.empty_title;
      TextTitle2View emptyTitle = (TextTitle2View) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      return new ViewEmptyStateVerticalTitleBinding((LinearLayout) rootView, emptyIcon,
          emptyStateContainer, emptyText, emptyTitle);
    }
    // Builds the message from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
