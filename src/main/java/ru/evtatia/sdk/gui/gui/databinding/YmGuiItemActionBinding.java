/*
 * Gives typed access to the action image, left image container and title of the ym_gui_item_action
 * layout. inflate expands the layout into a required parent and binds that parent, so getRoot
 * returns the caller's parent rather than a new view. bind checks action, left_image_container and
 * title in that order and throws on the first one missing.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemActionBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView action;

  public final FrameLayout leftImageContainer;

  public final TextBodyView title;

  private YmGuiItemActionBinding(View rootView, AppCompatImageView action,
      FrameLayout leftImageContainer, TextBodyView title) {
    this.rootView = rootView;
    this.action = action;
    this.leftImageContainer = leftImageContainer;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemActionBinding bind(View rootView) {
    int id;
    // Each null result exits here with id still naming that lookup; with action found and the
    // container absent, the message names left_image_container.
    missingId: {
      id = R.id.action;
      AppCompatImageView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.left_image_container;
      FrameLayout leftImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftImageContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiItemActionBinding(rootView, action, leftImageContainer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemActionBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind receives parent
    // itself.
    inflater.inflate(R.layout.ym_gui_item_action, parent);
    return bind(parent);
  }
}
