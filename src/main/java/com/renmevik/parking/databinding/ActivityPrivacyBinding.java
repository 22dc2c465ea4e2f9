/*
 * Binds the activity_privacy layout, whose root is a LinearLayout holding two required
 * LinearLayout children. inflate builds the tree and calls bind. bind finds privacy and then
 * userPrivacy by id, and throws, naming the first one absent, before any binding is made.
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

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout privacy;

  @NonNull
  public final LinearLayout userPrivacy;

  private ActivityPrivacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout privacy,
      @NonNull LinearLayout userPrivacy) {
    this.rootView = rootView;
    this.privacy = privacy;
    this.userPrivacy = userPrivacy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes get no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Lookups run in field order. If both views are missing, only privacy is named, because the
    // block is left at the first null.
    missingId: {
      id = R.id.privacy;
      LinearLayout privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.userPrivacy;
      LinearLayout userPrivacy = rootView.findViewById(id);
      if (userPrivacy == null) {
        break missingId;
      }

      // Throws ClassCastException here if the given root is not a LinearLayout.
      return new ActivityPrivacyBinding((LinearLayout) rootView, privacy, userPrivacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
