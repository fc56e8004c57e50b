/*
 * Gives typed access to the guideline, title text and value button of the ym_gui_item_copy layout.
 * inflate expands the layout into a required parent and binds the parent. bind resolves guideline,
 * title and value in that order and throws on the first one absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiItemCopyBinding implements ViewBinding {
  private final View rootView;

  /**
   * The guideline is bound like any other child, so the layout must carry it with this id even
   * though bind only stores it.
   */
  public final Guideline guideline;

  public final TextBodyView title;

  public final FlatButtonView value;

  private YmGuiItemCopyBinding(View rootView, Guideline guideline, TextBodyView title,
      FlatButtonView value) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.title = title;
    this.value = value;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiItemCopyBinding bind(View rootView) {
    int id;
    // A missing view leaves this block with id naming it; a layout lacking only the value button
    // fails after guideline and title were found.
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
      FlatButtonView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new YmGuiItemCopyBinding(rootView, guideline, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiItemCopyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_item_copy, parent);
    return bind(parent);
  }
}
