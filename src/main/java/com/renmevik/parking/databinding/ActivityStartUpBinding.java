/*
 * Binds the activity_start_up layout, whose root LinearLayout is also its only bound view,
 * advertContent. bind does no id lookups: it rejects a null root and wraps the given view, so
 * getRoot and advertContent return the same object.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ActivityStartUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout advertContent;

  private ActivityStartUpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout advertContent) {
    this.rootView = rootView;
    this.advertContent = advertContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_start_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStartUpBinding bind(@NonNull View rootView) {
    // Needed because nothing else here dereferences rootView. Casting null succeeds, so without
    // this check bind would return a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as advertContent. The cast throws ClassCastException for any view that is
    // not a LinearLayout.
    LinearLayout advertContent = (LinearLayout) rootView;

    return new ActivityStartUpBinding((LinearLayout) rootView, advertContent);
  }
}
