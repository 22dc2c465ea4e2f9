/*
 * Gives typed access to the item_parking_manager layout. Its root must be a LinearLayout, and it
 * has a single required TextView child. inflate() builds the view and bind() resolves openClock by
 * id. bind() returns the binding or throws, naming the id if it is absent.
 */
package com.renmevik.shimin.space.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.shimin.space.R;

public final class ItemParkingManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView openClock;

  /**
   * Private, so an instance exists only after bind() has found openClock.
   */
  private ItemParkingManagerBinding(@NonNull LinearLayout rootView, @NonNull TextView openClock) {
    this.rootView = rootView;
    this.openClock = openClock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then attaches by hand. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_parking_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingManagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view that is not found.
    int id;
    // With one lookup, a break here always means openClock was not found.
    missingId: {
      id = R.id.openClock;
      TextView openClock = rootView.findViewById(id);
      if (openClock == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ItemParkingManagerBinding((LinearLayout) rootView, openClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
