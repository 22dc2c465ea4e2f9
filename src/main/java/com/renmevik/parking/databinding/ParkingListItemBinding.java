/*
 * Gives typed access to the seven required children of the parking list item layout under a
 * ConstraintLayout root: six text views and one image view. The inflate overloads inflate the
 * layout and pass the root to bind. bind checks each child in declaration order and builds the
 * instance only when every child is present. Otherwise it throws a NullPointerException that names
 * the first absent ID.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ParkingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView parkName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceType;

  private ParkingListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView distance, @NonNull ImageView ivNavigation, @NonNull TextView number,
      @NonNull TextView parkName, @NonNull TextView price, @NonNull TextView priceType) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.ivNavigation = ivNavigation;
    this.number = number;
    this.parkName = parkName;
    this.price = price;
    this.priceType = priceType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates without a parent, so the returned root is unattached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. addView attaches the root when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.parking_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkingListItemBinding bind(@NonNull View rootView) {
    int id;
    // The order is address, distance, ivNavigation, number, parkName, price, priceType. If only
    // price is missing, the first five lookups succeed and id holds R.id.price at the break.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      // The view found for this ID must be an ImageView, or the assignment's cast throws
      // ClassCastException.
      ImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceType;
      TextView priceType = rootView.findViewById(id);
      if (priceType == null) {
        break missingId;
      }

      // Reached only when all seven children were found. The root must be a ConstraintLayout for
      // the cast.
      return new ParkingListItemBinding((ConstraintLayout) rootView, address, distance, ivNavigation,
          number, parkName, price, priceType);
    }
    // getResourceName turns the missing numeric ID into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
