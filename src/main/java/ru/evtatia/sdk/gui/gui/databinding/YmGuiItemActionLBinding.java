/*
 * Gives typed access to the action image, left image container, caption subtitle and body title of
 * the ym_gui_item_action_l layout. inflate expands the layout into a required parent and binds the
 * parent, so the parent is the root returned by getRoot. bind resolves the four children in a
 * fixed order and throws on the first one absent.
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
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemActionLBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView action;

  public final FrameLayout leftImageContainer;

  public final TextCaption1View subTitle;

  public final TextBodyView title;

  private YmGuiItemActionLBinding(View rootView, AppCompatImageView action,
      FrameLayout leftImageContainer, TextCaption1View subTitle, TextBodyView title) {
    this.rootView = rootView;
    this.action = action;
    this.leftImageContainer = leftImageContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemActionLBinding bind(View rootView) {
    int id;
    // id is updated before every lookup so the error path below names the first missing view; if
    // only sub_title is absent, action and the container are found first and the message names
    // sub_title.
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

      id = R.id.sub_title;
      TextCaption1View subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextBodyView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiItemActionLBinding(rootView, action, leftImageContainer, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemActionLBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_action_l, parent);
    // Lookups walk the parent's children from the first one, so an earlier child of the parent
    // carrying one of these ids would be bound instead of the new view.
    return bind(parent);
  }
}
