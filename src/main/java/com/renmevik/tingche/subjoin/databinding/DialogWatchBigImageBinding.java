/*
 * Binds the dialog version of the big-image layout, whose one ID'd view is the image pager.
 * inflate() builds the tree and passes its root to bind(). bind() finds the pager, wraps it with
 * the root in a new binding, and throws if the pager is missing.
 */
package com.renmevik.tingche.subjoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.tingche.subjoin.R;
import com.renmevik.tingche.subjoin.bigImg.view.InterceptViewPager;

/**
 * Contains references to the views with IDs in layout `dialog_watch_big_image.xml`.
 */
public final class DialogWatchBigImageBinding implements ViewBinding {
  /**
   * This is the top-level view of the dialog layout, returned by getRoot() to serve as the
   * dialog's content.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InterceptViewPager viewPager;

  private DialogWatchBigImageBinding(@NonNull FrameLayout rootView,
      @NonNull InterceptViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. If attachToParent is true, the root is added to
    // the parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_watch_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchBigImageBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return. id still names the pager when
    // the error is built.
    missingId: {
      id = R.id.viewPager;
      InterceptViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogWatchBigImageBinding((FrameLayout) rootView, viewPager);
    }
    // The ID left in id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
