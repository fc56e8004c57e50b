/*
 * Gives typed access to the bonus image, left image container, caption subtitle and body title of
 * the ym_gui_item_bonus_l layout. inflate expands the layout into a required parent and binds the
 * parent as the root. bind resolves the four children in a fixed order and throws on the first one
 * absent, so each child field of a returned binding is set.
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

public final class YmGuiItemBonusLBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view bind was given.
   */
  private final View rootView;

  public final AppCompatImageView bonus;

  public final FrameLayout leftImageContainer;

  public final TextCaption1View subTitle;

  public final TextBodyView title;

  private YmGuiItemBonusLBinding(View rootView, AppCompatImageView bonus,
      FrameLayout leftImageContainer, TextCaption1View subTitle, TextBodyView title) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.leftImageContainer = leftImageContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemBonusLBinding bind(View rootView) {
    int id;
    // The labeled block gives the four lookups one failure path; with bonus, container and
    // sub_title found but title absent, id is R.id.title when the message is built.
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

      return new YmGuiItemBonusLBinding(rootView, bonus, leftImageContainer, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemBonusLBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Without a parent there is nothing to inflate into and nothing to bind, so null is rejected
    // up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_bonus_l, parent);
    return bind(parent);
  }
}
