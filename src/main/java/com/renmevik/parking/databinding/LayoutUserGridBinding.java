/*
 * Gives typed access to the eight BeltIconTextView children of the user grid layout, held under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks every child in
 * declaration order before it creates the instance. Any missing child stops the binding with a
 * NullPointerException that names its ID, so no partly filled instance is ever returned.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.BeltIconTextView;
import com.renmevik.parking.R;

public final class LayoutUserGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All eight child fields share this type. The generic findViewById result is cast on assignment
   * in bind, so a view with a matching ID but a different class throws ClassCastException rather
   * than binding.
   */
  @NonNull
  public final BeltIconTextView userBike;

  @NonNull
  public final BeltIconTextView userCollect;

  @NonNull
  public final BeltIconTextView userInvoice;

  @NonNull
  public final BeltIconTextView userOrder;

  @NonNull
  public final BeltIconTextView userPlate;

  @NonNull
  public final BeltIconTextView userReport;

  @NonNull
  public final BeltIconTextView userVehicle;

  @NonNull
  public final BeltIconTextView userVip;

  private LayoutUserGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull BeltIconTextView userBike, @NonNull BeltIconTextView userCollect,
      @NonNull BeltIconTextView userInvoice, @NonNull BeltIconTextView userOrder,
      @NonNull BeltIconTextView userPlate, @NonNull BeltIconTextView userReport,
      @NonNull BeltIconTextView userVehicle, @NonNull BeltIconTextView userVip) {
    this.rootView = rootView;
    this.userBike = userBike;
    this.userCollect = userCollect;
    this.userInvoice = userInvoice;
    this.userOrder = userOrder;
    this.userPlate = userPlate;
    this.userReport = userReport;
    this.userVehicle = userVehicle;
    this.userVip = userVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root that parent's layout parameters without
    // attaching it. addView attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_user_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserGridBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is userBike, userCollect, userInvoice, userOrder, userPlate, userReport,
    // userVehicle, userVip. If userOrder and userVip are both missing, the break happens at
    // userOrder, so only that ID appears in the message.
    missingId: {
      id = R.id.userBike;
      BeltIconTextView userBike = rootView.findViewById(id);
      if (userBike == null) {
        break missingId;
      }

      id = R.id.userCollect;
      BeltIconTextView userCollect = rootView.findViewById(id);
      if (userCollect == null) {
        break missingId;
      }

      id = R.id.userInvoice;
      BeltIconTextView userInvoice = rootView.findViewById(id);
      if (userInvoice == null) {
        break missingId;
      }

      id = R.id.userOrder;
      BeltIconTextView userOrder = rootView.findViewById(id);
      if (userOrder == null) {
        break missingId;
      }

      id = R.id.userPlate;
      BeltIconTextView userPlate = rootView.findViewById(id);
      if (userPlate == null) {
        break missingId;
      }

      id = R.id.userReport;
      BeltIconTextView userReport = rootView.findViewById(id);
      if (userReport == null) {
        break missingId;
      }

      id = R.id.userVehicle;
      BeltIconTextView userVehicle = rootView.findViewById(id);
      if (userVehicle == null) {
        break missingId;
      }

      id = R.id.userVip;
      BeltIconTextView userVip = rootView.findViewById(id);
      if (userVip == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views. The root must be a ConstraintLayout
      // for the cast to succeed.
      return new LayoutUserGridBinding((ConstraintLayout) rootView, userBike, userCollect,
          userInvoice, userOrder, userPlate, userReport, userVehicle, userVip);
    }
    // The resource name of the first missing ID becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
