/*
 * Binds the layout_loading_progress layout, whose root is a FrameLayout, to typed fields for that
 * root and its progressLayout LinearLayout. inflate loads the layout unattached, adds it to the
 * parent only when asked, and calls bind. bind requires the progressLayout child and fails with
 * its resource name when it is absent.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutLoadingProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout progressLayout;

  private LayoutLoadingProgressBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout progressLayout) {
    this.rootView = rootView;
    this.progressLayout = progressLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attach and
    // happens once. It needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_loading_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressLayout;
      LinearLayout progressLayout = rootView.findViewById(id);
      if (progressLayout == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a FrameLayout.
      return new LayoutLoadingProgressBinding((FrameLayout) rootView, progressLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
