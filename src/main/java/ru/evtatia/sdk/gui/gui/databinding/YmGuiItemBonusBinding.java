/*
 * Gives typed access to the bonus image, left image container and title of the ym_gui_item_bonus
 * layout. inflate expands the layout into a required parent and binds the parent, which then
 * serves as the root. bind resolves bonus, left_image_container and title in that order and throws
 * on the first one absent.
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

public final class YmGuiItemBonusBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView bonus;

  public final FrameLayout leftImageContainer;

  public final TextBodyView title;

  private YmGuiItemBonusBinding(View rootView, AppCompatImageView bonus,
      FrameLayout leftImageContainer, TextBodyView title) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.leftImageContainer = leftImageContainer;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemBonusBinding bind(View rootView) {
    int id;
    // A missing view breaks out of this block with id left at its lookup; if bonus itself is
    // missing, nothing else is searched and the message names bonus.
    missingId: {
      id = R.id.bonus;
      AppCompatImageView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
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

      return new YmGuiItemBonusBinding(rootView, bonus, leftImageContainer, title);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemBonusBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_bonus, parent);
    return bind(parent);
  }
}
