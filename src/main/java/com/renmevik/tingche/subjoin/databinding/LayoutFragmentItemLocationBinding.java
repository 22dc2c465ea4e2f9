/*
 * Binds a location item layout in which a FrameLayout root holds a TextView under the ID
 * container. inflate() builds the tree and passes it to bind(). bind() finds that TextView and
 * throws with its resource name if it is absent.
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
 * Contains references to the views with IDs in layout `layout_fragment_item_location.xml`.
 */
public final class LayoutFragmentItemLocationBinding implements ViewBinding {
  /**
   * This is the top-level FrameLayout, returned by getRoot(). It is a different view from
   * container.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Despite its name, this is a TextView found by ID inside the root, not the root itself.
   */
  @NonNull
  public final TextView container;

  private LayoutFragmentItemLocationBinding(@NonNull FrameLayout rootView,
      @NonNull TextView container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching follows when attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentItemLocationBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup fails, the break jumps past the return with id still set to R.id.container.
    missingId: {
      id = R.id.container;
      TextView container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException at this cast.
      return new LayoutFragmentItemLocationBinding((FrameLayout) rootView, container);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
