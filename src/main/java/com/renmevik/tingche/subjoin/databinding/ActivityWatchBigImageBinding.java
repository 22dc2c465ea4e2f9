/*
 * Wraps the big-image screen layout so that its single pager view can be reached by a typed field.
 * Both inflate() overloads route through bind(). bind() finds the pager by ID and rejects a tree
 * that lacks it, reporting the missing resource name.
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
 * Contains references to the views with IDs in layout `activity_watch_big_image.xml`.
 */
public final class ActivityWatchBigImageBinding implements ViewBinding {
  /**
   * This is the layout's top-level view, returned by getRoot(). bind() casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InterceptViewPager viewPager;

  private ActivityWatchBigImageBinding(@NonNull FrameLayout rootView,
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
  public static ActivityWatchBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the layout params. Attaching happens next, and only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_watch_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchBigImageBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break skips the return, and control reaches the error below with id
    // still set to R.id.viewPager.
    missingId: {
      id = R.id.viewPager;
      InterceptViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout. A root of any other type throws ClassCastException even
      // though the pager was found.
      return new ActivityWatchBigImageBinding((FrameLayout) rootView, viewPager);
    }
    // The resource name of the ID that was not found is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
