/*
 * Binds a grid cell layout made of a FrameLayout root and a name TextView inside it. inflate()
 * builds the tree and passes the root to bind(). bind() casts the root to use as the container,
 * finds the name view by ID, and throws with the resource name if it is missing.
 */
package com.renmevik.tingche.subjoin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.tingche.subjoin.R;

/**
 * Contains references to the views with IDs in layout `fragment_layout_grid_item.xml`.
 */
public final class FragmentLayoutGridItemBinding implements ViewBinding {
  /**
   * This is the top-level view, returned by getRoot(). It is the same object as container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * container and the root refer to one view, so padding or listeners set through either affect
   * the same cell.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView name;

  private FragmentLayoutGridItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLayoutGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLayoutGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params. The root is attached only when attachToParent is true,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_layout_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLayoutGridItemBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    FrameLayout container = (FrameLayout) rootView;

    int id;
    // If name is not found, the break skips the return and reaches the error with id set to
    // R.id.name.
    missingId: {
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      return new FragmentLayoutGridItemBinding((FrameLayout) rootView, container, name);
    }
    // Reached only when the name lookup returned null. The message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
