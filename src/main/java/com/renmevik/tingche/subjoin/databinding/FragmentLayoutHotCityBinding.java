/*
 * Binds the hot-city layout, which holds an empty-state text view and a list. inflate() builds the
 * tree and calls bind(). bind() finds the text view first and the RecyclerView second, and the
 * first one missing ends the call with an exception naming it. The binding only holds the two
 * references next to the root. It does not decide which of the two is visible.
 */
package com.renmevik.tingche.subjoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renmevik.tingche.subjoin.R;

/**
 * Contains references to the views with IDs in layout `fragment_layout_hot_city.xml`.
 */
public final class FragmentLayoutHotCityBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout, returned by getRoot().
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView noHistoryTv;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentLayoutHotCityBinding(@NonNull FrameLayout rootView, @NonNull TextView noHistoryTv,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noHistoryTv = noHistoryTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutHotCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutHotCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params and attaches only on request. Attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_layout_hot_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutHotCityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order. If noHistoryTv is present but recyclerView is not, id ends as
    // R.id.recyclerView, and that is the name reported.
    missingId: {
      id = R.id.noHistoryTv;
      TextView noHistoryTv = rootView.findViewById(id);
      if (noHistoryTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException after both
      // lookups succeed.
      return new FragmentLayoutHotCityBinding((FrameLayout) rootView, noHistoryTv, recyclerView);
    }
    // Only a break gets here, so id holds the ID whose view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
