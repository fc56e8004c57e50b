/*
 * Gives typed access to the left image container and the title and value texts of the
 * ym_gui_item_detail layout. inflate expands the layout into a required parent and binds the
 * parent, so getRoot returns that parent. bind resolves left_image_container, title and value in
 * order and throws on the first one absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemDetailBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout leftImageContainer;

  public final TextBodyView title;

  public final TextBodyView value;

  private YmGuiItemDetailBinding(View rootView, FrameLayout leftImageContainer,
      TextBodyView title, TextBodyView value) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemDetailBinding bind(View rootView) {
    int id;
    // Each null lookup jumps to the shared error path with id set to the id just tried; a missing
    // value is reported only after the container and title were found.
    missingId: {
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

      id = R.id.value;
      TextBodyView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new YmGuiItemDetailBinding(rootView, leftImageContainer, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a non-null parent attaches the layout's views to it.
    inflater.inflate(R.layout.ym_gui_item_detail, parent);
    return bind(parent);
  }
}
