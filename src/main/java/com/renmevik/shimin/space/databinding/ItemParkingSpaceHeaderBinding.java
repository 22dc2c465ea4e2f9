/*
 * Keeps direct references to the two text views of the parking space header layout so callers need
 * not look them up again. A binding is made either by inflate, which builds the layout and hands
 * its root to bind, or by bind on a view that already exists. In both paths bind checks each
 * required view and throws at once if one is absent.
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

public final class ItemParkingSpaceHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView parkingName;

  private ItemParkingSpaceHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView parkingName) {
    this.rootView = rootView;
    this.address = address;
    this.parkingName = parkingName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingSpaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the new root itself, not the parent,
    // because bind needs that root; parent is still passed so its layout parameters are applied to
    // the root.
    View root = inflater.inflate(R.layout.item_parking_space_header, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingSpaceHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Views are found in a fixed order, and the first one missing breaks out of the block; id then
    // still holds that view's identifier.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.parking_name;
      TextView parkingName = rootView.findViewById(id);
      if (parkingName == null) {
        break missingId;
      }

      return new ItemParkingSpaceHeaderBinding((LinearLayout) rootView, address, parkingName);
    }
    // For example, if parking_name is absent, id equals R.id.parking_name at this point, so the
    // message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
