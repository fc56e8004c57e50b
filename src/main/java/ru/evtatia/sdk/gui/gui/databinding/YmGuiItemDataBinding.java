/*
 * Gives typed access to the guideline and the title and value texts of the ym_gui_item_data
 * layout. inflate expands the layout into a required parent and binds the parent as root. bind
 * resolves the three children in a fixed order and throws on the first one absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemDataBinding implements ViewBinding {
  private final View rootView;

  public final Guideline guideline;

  public final TextBodyView title;

  public final TextBodyView value;

  private YmGuiItemDataBinding(View rootView, Guideline guideline, TextBodyView title,
      TextBodyView value) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemDataBinding bind(View rootView) {
    int id;
    // Lookups stop at the first null, so when both title and value are absent only title is
    // reported.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      return new YmGuiItemDataBinding(rootView, guideline, title, value);
    }
    // The exception message is the fixed prefix followed by the full resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_data, parent);
    return bind(parent);
  }
}
