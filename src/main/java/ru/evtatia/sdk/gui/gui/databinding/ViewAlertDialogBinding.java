/*
 * Wraps an inflated alert dialog layout and holds direct references to its title, body text, extra
 * content frame, barrier and two button slots. Each slot has a plain button and an alert button
 * inside its own container. Both inflate overloads end in bind, which looks up every child once,
 * so callers later read fields without searching the tree. A child missing from the tree makes
 * bind throw instead of leaving a field null.
 */
package ru.evtatia.sdk.gui.gui.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.button.FlatAlertButtonView;
import ru.evtatia.sdk.gui.widget.button.FlatButtonView;
import ru.evtatia.sdk.gui.widget.text.TextBodyView;
import ru.evtatia.sdk.gui.widget.text.TextTitle3View;

public final class ViewAlertDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind casts the given view to ConstraintLayout, so a
   * tree with another root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout additionalContent;

  @NonNull
  public final Barrier barrier;

  /**
   * The negative and positive sides each hold two button views plus a container. bind requires all
   * six, so choosing which button is shown is left to the caller.
   */
  @NonNull
  public final FlatButtonView buttonNegative;

  @NonNull
  public final FlatAlertButtonView buttonNegativeAlert;

  @NonNull
  public final FrameLayout buttonNegativeContainer;

  @NonNull
  public final FlatButtonView buttonPositive;

  @NonNull
  public final FlatAlertButtonView buttonPositiveAlert;

  @NonNull
  public final FrameLayout buttonPositiveContainer;

  @NonNull
  public final TextBodyView content;

  @NonNull
  public final TextTitle3View title;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ViewAlertDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout additionalContent, @NonNull Barrier barrier,
      @NonNull FlatButtonView buttonNegative, @NonNull FlatAlertButtonView buttonNegativeAlert,
      @NonNull FrameLayout buttonNegativeContainer, @NonNull FlatButtonView buttonPositive,
      @NonNull FlatAlertButtonView buttonPositiveAlert,
      @NonNull FrameLayout buttonPositiveContainer, @NonNull TextBodyView content,
      @NonNull TextTitle3View title) {
    this.rootView = rootView;
    this.additionalContent = additionalContent;
    this.barrier = barrier;
    this.buttonNegative = buttonNegative;
    this.buttonNegativeAlert = buttonNegativeAlert;
    this.buttonNegativeContainer = buttonNegativeContainer;
    this.buttonPositive = buttonPositive;
    this.buttonPositiveAlert = buttonPositiveAlert;
    this.buttonPositiveContainer = buttonPositiveContainer;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent, so the root gets no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params.
    // The addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each lookup leaves this labelled block on the first null and skips construction. The order
    // of the checks decides which id is reported when several views are missing.
    missingId: {
      id = R.id.additional_content;
      FrameLayout additionalContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (additionalContent == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_negative;
      FlatButtonView buttonNegative = (FlatButtonView) ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.button_negative_alert;
      FlatAlertButtonView buttonNegativeAlert = (FlatAlertButtonView) ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeAlert == null) {
        break missingId;
      }

      id = R.id.button_negative_container;
      FrameLayout buttonNegativeContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonNegativeContainer == null) {
        break missingId;
      }

      id = R.id.button_positive;
      FlatButtonView buttonPositive = (FlatButtonView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.button_positive_alert;
      FlatAlertButtonView buttonPositiveAlert = (FlatAlertButtonView) ViewBindings.findChildViewById(rootView, id);
      if (buttonPositiveAlert == null) {
        break missingId;
      }

      id = R.id.button_positive_container;
      FrameLayout buttonPositiveContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonPositiveContainer == null) {
        break missingId;
      }

      id = R.id.content;
      TextBodyView content = (TextBodyView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextTitle3View title = (TextTitle3View) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten child lookups returned a view.
      return new ViewAlertDialogBinding((ConstraintLayout) rootView, additionalContent, barrier,
          buttonNegative, buttonNegativeAlert, buttonNegativeContainer, buttonPositive,
          buttonPositiveAlert, buttonPositiveContainer, content, title);
    }
    // Turns the failing id into its resource name for the exception text. For example, a tree that
    // lacks only the title fails on the last check, and the message ends with the entry name
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
