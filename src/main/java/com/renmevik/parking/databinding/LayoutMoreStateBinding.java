/*
 * Binds the layout_more_state layout to its root FrameLayout, its ProgressBar and its error text
 * view. Both inflate paths end in bind, which finds progress and then tvError by id. The private
 * constructor runs only when both are found; otherwise the resource name of the first missing id
 * goes into a NullPointerException.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class LayoutMoreStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvError;

  private LayoutMoreStateBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progress, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards means attachToParent true with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_more_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must be a FrameLayout for this cast.
      return new LayoutMoreStateBinding((FrameLayout) rootView, progress, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
