/*
 * Gives typed access to the icon and title views of the ym_gui_headline_secondary_icon layout.
 * inflate expands that layout straight into a required parent and then binds the parent, so the
 * parent itself becomes the root. bind looks up each child in order and throws on the first one
 * that is absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextHeadline1View;

public final class YmGuiHeadlineSecondaryIconBinding implements ViewBinding {
  private final View rootView;

  public final AppCompatImageView icon;

  public final TextHeadline1View title;

  private YmGuiHeadlineSecondaryIconBinding(View rootView, AppCompatImageView icon,
      TextHeadline1View title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static YmGuiHeadlineSecondaryIconBinding bind(View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, and id keeps the last id tried: if
    // icon is found but title is not, the message names title.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextHeadline1View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new YmGuiHeadlineSecondaryIconBinding(rootView, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static YmGuiHeadlineSecondaryIconBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout is inflated into it and it then serves as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ym_gui_headline_secondary_icon, parent);
    return bind(parent);
  }
}
