/*
 * Binds one page item of the big-image viewer, which is a LinearLayout root holding a
 * TransImageView. inflate() builds the tree and calls bind(). bind() finds the image view and
 * throws with its resource name if it is missing.
 */
package com.renmevik.tingche.subjoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.tingche.subjoin.R;
import com.renmevik.tingche.subjoin.bigImg.view.TransImageView;

/**
 * Contains references to the views with IDs in layout `item_watch_big_image.xml`.
 */
public final class ItemWatchBigImageBinding implements ViewBinding {
  /**
   * This is the item's top-level view, returned by getRoot(), for example to hand to a pager as
   * the page view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TransImageView transImageView;

  private ItemWatchBigImageBinding(@NonNull LinearLayout rootView,
      @NonNull TransImageView transImageView) {
    this.rootView = rootView;
    this.transImageView = transImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatchBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is attached afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_watch_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatchBigImageBinding bind(@NonNull View rootView) {
    int id;
    // A missing image view makes the break skip the return. id then still names the transImageView
    // resource.
    missingId: {
      id = R.id.transImageView;
      TransImageView transImageView = rootView.findViewById(id);
      if (transImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemWatchBigImageBinding((LinearLayout) rootView, transImageView);
    }
    // Reached only on a failed lookup. The exception message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
