/*
 * Inflates or wraps layout fragment_add_car, a FrameLayout root with one required TextView,
 * btCommit, and exposes both. The inflate overloads create the tree and pass it to bind, which
 * either resolves btCommit or throws naming it.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class FragmentAddCarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btCommit;

  private FragmentAddCarBinding(@NonNull FrameLayout rootView, @NonNull TextView btCommit) {
    this.rootView = rootView;
    this.btCommit = btCommit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the explicit addView below decides whether the root is
    // attached.
    View root = inflater.inflate(R.layout.fragment_add_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    // With a single lookup, the block can only break with id equal to R.id.btCommit, so the error
    // message always names btCommit.
    missingId: {
      id = R.id.btCommit;
      TextView btCommit = rootView.findViewById(id);
      if (btCommit == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after btCommit is found; another root type throws
      // ClassCastException.
      return new FragmentAddCarBinding((FrameLayout) rootView, btCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
