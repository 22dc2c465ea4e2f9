/*
 * Binds the fragment_my_location_failure layout, whose LinearLayout root holds one required
 * TextView exposed as the location field. Inflating leads into bind, which finds that view by ID
 * and builds the binding. If the view is absent, bind throws with the view's resource name, so no
 * binding ever holds a null location.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class FragmentMyLocationFailureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView location;

  private FragmentMyLocationFailureBinding(@NonNull LinearLayout rootView,
      @NonNull TextView location) {
    this.rootView = rootView;
    this.location = location;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLocationFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLocationFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the return value is the layout root; it is added to parent
    // afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_my_location_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLocationFailureBinding bind(@NonNull View rootView) {
    // Look up the required view; if missing it is reported by its ID.
    int id;
    // With a single lookup, a break here always means the location ID is missing; id keeps that
    // value for the message below.
    missingId: {
      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a missing child is reported
      // before a wrong root type would be.
      return new FragmentMyLocationFailureBinding((LinearLayout) rootView, location);
    }
    // Resolves the numeric ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
