/*
 * Binds an image carousel layout under a ConstraintLayout root. It holds a ViewPager2 for the
 * images, a circle page indicator, and a bookmark icon inside its own frame. inflate creates the
 * tree and hands it to bind, which resolves the four children in order and throws for the first
 * missing one, so a returned binding holds all four.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import ru.evtatia.sdk.gui.gui.R;
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator;
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorSmallView;

public final class ViewImageViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both the frame and the bookmark icon inside it are required and bound as separate fields.
   */
  @NonNull
  public final FrameLayout bookmarkIconLayout;

  @NonNull
  public final IconVectorSmallView bookmarkIconView;

  @NonNull
  public final ViewPager2 imageViewPager;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  private ViewImageViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bookmarkIconLayout, @NonNull IconVectorSmallView bookmarkIconView,
      @NonNull ViewPager2 imageViewPager, @NonNull CirclePageIndicator pageIndicator) {
    this.rootView = rootView;
    this.bookmarkIconLayout = bookmarkIconLayout;
    this.bookmarkIconView = bookmarkIconView;
    this.imageViewPager = imageViewPager;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree without parent layout params; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only lends layout params during inflation.
    View root = inflater.inflate(R.layout.view_image_view_pager, parent, false);
    if (attachToParent) {
      // Attaching is done here rather than by the inflater, and it needs a non-null parent when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageViewPagerBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it names the child that failed.
    missingId: {
      id = R.id.bookmark_icon_layout;
      FrameLayout bookmarkIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIconLayout == null) {
        break missingId;
      }

      id = R.id.bookmark_icon_view;
      IconVectorSmallView bookmarkIconView = (IconVectorSmallView) ViewBindings.findChildViewById(rootView, id);
      if (bookmarkIconView == null) {
        break missingId;
      }

      // Lookups run bookmark layout, bookmark icon, pager, then indicator. A tree lacking both
      // pager and indicator therefore reports image_view_pager.
      id = R.id.image_view_pager;
      ViewPager2 imageViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (imageViewPager == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // The root cast happens only after all four lookups succeed, so a wrong root type shows up
      // as a ClassCastException rather than the missing-view message.
      return new ViewImageViewPagerBinding((ConstraintLayout) rootView, bookmarkIconLayout,
          bookmarkIconView, imageViewPager, pageIndicator);
    }
    // Resolves the failing id to its resource name, which becomes the text of the thrown
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
