/*
 * Binds the fragment_parking_content_v2 layout, whose FrameLayout root holds two FrameLayouts and
 * a RecyclerView that are exposed as fields. Inflating hands the root to bind, which finds all
 * three by ID and fails with the missing view's resource name if one is absent. Otherwise it
 * returns a binding whose fields are all non-null.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class FragmentParkingContentV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as a FrameLayout that is already part of the tree when bind runs; the layout must declare
   * a FrameLayout or subclass at this ID.
   */
  @NonNull
  public final FrameLayout errorViewStub;

  @NonNull
  public final FrameLayout loadingViewStub;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentParkingContentV2Binding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorViewStub, @NonNull FrameLayout loadingViewStub,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorViewStub = errorViewStub;
    this.loadingViewStub = loadingViewStub;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParkingContentV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParkingContentV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflate, so bind gets the layout root, which is then added to parent
    // only if requested.
    View root = inflater.inflate(R.layout.fragment_parking_content_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentParkingContentV2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // id is assigned before each lookup so the throw after the block reports whichever of the
    // three IDs failed first. The order here is errorViewStub, loadingViewStub, recyclerView.
    missingId: {
      id = R.id.errorViewStub;
      FrameLayout errorViewStub = rootView.findViewById(id);
      if (errorViewStub == null) {
        break missingId;
      }

      id = R.id.loadingViewStub;
      FrameLayout loadingViewStub = rootView.findViewById(id);
      if (loadingViewStub == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to FrameLayout comes after the lookups, so a missing child is reported
      // before a wrong root type.
      return new FragmentParkingContentV2Binding((FrameLayout) rootView, errorViewStub,
          loadingViewStub, recyclerView);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
