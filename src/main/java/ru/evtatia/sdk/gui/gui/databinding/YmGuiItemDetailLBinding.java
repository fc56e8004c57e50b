/*
 * Gives typed access to the left image container, caption subtitle and subvalue, and body title
 * and value of the ym_gui_item_detail_l layout. inflate expands the layout into a required parent
 * and binds the parent as the root. bind resolves the five children in a fixed order and throws on
 * the first one absent, so a partial binding is never built.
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
import ru.evtatia.sdk.gui.widget.text.TextCaption1View;

public final class YmGuiItemDetailLBinding implements ViewBinding {
  private final View rootView;

  public final FrameLayout leftImageContainer;

  public final TextCaption1View subTitle;

  public final TextCaption1View subValue;

  public final TextBodyView title;

  public final TextBodyView value;

  private YmGuiItemDetailLBinding(View rootView, FrameLayout leftImageContainer,
      TextCaption1View subTitle, TextCaption1View subValue, TextBodyView title, TextBodyView value) {
    this.rootView = rootView;
    this.leftImageContainer = leftImageContainer;
    this.subTitle = subTitle;
    this.subValue = subValue;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemDetailLBinding bind(View rootView) {
    int id;
    // id is set before each of the five lookups so the single error path can name the failed one;
    // if sub_title and value are both absent, sub_title is reported because it is searched first.
    missingId: {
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

      id = R.id.sub_value;
      TextCaption1View subValue = ViewBindings.findChildViewById(rootView, id);
      if (subValue == null) {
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

      // The constructor is reached only when all five lookups returned views.
      return new YmGuiItemDetailLBinding(rootView, leftImageContainer, subTitle, subValue, title,
          value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemDetailLBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_detail_l, parent);
    // Binding parent means getRoot returns the caller's container, and lookups search all of its
    // children, including any it held before this inflate.
    return bind(parent);
  }
}
