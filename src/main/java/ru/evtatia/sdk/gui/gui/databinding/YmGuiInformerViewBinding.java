/*
 * Gives typed access to the action, barrier, icon and message views of the ym_gui_informer_view
 * layout, whose root must be a ConstraintLayout. Both inflate overloads build a fresh root and
 * hand it to bind, which looks up the four children in a fixed order and throws on the first one
 * absent.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;

public final class YmGuiInformerViewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextBodyView action;

  public final Barrier barrier;

  public final AppCompatImageView icon;

  public final TextBodyView message;

  private YmGuiInformerViewBinding(ConstraintLayout rootView, TextBodyView action, Barrier barrier,
      AppCompatImageView icon, TextBodyView message) {
    this.rootView = rootView;
    this.action = action;
    this.barrier = barrier;
    this.icon = icon;
    this.message = message;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static YmGuiInformerViewBinding inflate(LayoutInflater inflater) {
    // With a null parent the root is created detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static YmGuiInformerViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps parent only as the source of layout params. Attaching happens through
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.ym_gui_informer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YmGuiInformerViewBinding bind(View rootView) {
    int id;
    // Any null lookup leaves this block with id set to the failed lookup, so a missing barrier
    // after a found action is reported as barrier.
    missingId: {
      id = R.id.action;
      TextBodyView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.message;
      TextBodyView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, and it is
      // reached only after every child was found.
      return new YmGuiInformerViewBinding((ConstraintLayout) rootView, action, barrier, icon,
          message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
