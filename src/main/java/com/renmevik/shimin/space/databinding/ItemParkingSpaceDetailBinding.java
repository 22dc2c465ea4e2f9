/*
 * Gives typed access to the item_parking_space_detail layout, whose root must be a LinearLayout.
 * It has twelve TextViews, most of them paired with a twin ending in Lab. The root is also exposed
 * under the name linearLayout3. inflate() builds the view tree and bind() resolves every TextView
 * by id in a fixed order. bind() returns a populated binding or throws, naming the first id that
 * was not found.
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

public final class ItemParkingSpaceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind() fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView tvBookingFree;

  @NonNull
  public final TextView tvBookingFreeLab;

  @NonNull
  public final TextView tvHighestPrice;

  @NonNull
  public final TextView tvHighestPriceLab;

  @NonNull
  public final TextView tvNavigation;

  /**
   * tvOrder has no Lab twin, unlike the value and label pairs around it, and is still required by
   * bind().
   */
  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderCodeLab;

  @NonNull
  public final TextView tvParkingNumber;

  @NonNull
  public final TextView tvParkingNumberLab;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTimeLab;

  /**
   * Private, so only bind() creates instances, and it does so only after all twelve lookups have
   * succeeded.
   */
  private ItemParkingSpaceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull TextView tvBookingFree,
      @NonNull TextView tvBookingFreeLab, @NonNull TextView tvHighestPrice,
      @NonNull TextView tvHighestPriceLab, @NonNull TextView tvNavigation, @NonNull TextView tvOrder,
      @NonNull TextView tvOrderCode, @NonNull TextView tvOrderCodeLab,
      @NonNull TextView tvParkingNumber, @NonNull TextView tvParkingNumberLab,
      @NonNull TextView tvStartTime, @NonNull TextView tvStartTimeLab) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.tvBookingFree = tvBookingFree;
    this.tvBookingFreeLab = tvBookingFreeLab;
    this.tvHighestPrice = tvHighestPrice;
    this.tvHighestPriceLab = tvHighestPriceLab;
    this.tvNavigation = tvNavigation;
    this.tvOrder = tvOrder;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderCodeLab = tvOrderCodeLab;
    this.tvParkingNumber = tvParkingNumber;
    this.tvParkingNumberLab = tvParkingNumberLab;
    this.tvStartTime = tvStartTime;
    this.tvStartTimeLab = tvStartTimeLab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingSpaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingSpaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and attaching happens by
    // hand below.
    View root = inflater.inflate(R.layout.item_parking_space_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingSpaceDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each failed lookup breaks out of this block with id naming the absent view. Reaching the
    // return means all twelve were found.
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails at
      // once with a ClassCastException, before any id is checked.
      LinearLayout linearLayout3 = (LinearLayout) rootView;

      // The order of checks sets which id is reported. If tvBookingFree and tvOrder are both
      // missing, the message names tvBookingFree.
      id = R.id.tvBookingFree;
      TextView tvBookingFree = rootView.findViewById(id);
      if (tvBookingFree == null) {
        break missingId;
      }

      id = R.id.tvBookingFreeLab;
      TextView tvBookingFreeLab = rootView.findViewById(id);
      if (tvBookingFreeLab == null) {
        break missingId;
      }

      id = R.id.tvHighestPrice;
      TextView tvHighestPrice = rootView.findViewById(id);
      if (tvHighestPrice == null) {
        break missingId;
      }

      id = R.id.tvHighestPriceLab;
      TextView tvHighestPriceLab = rootView.findViewById(id);
      if (tvHighestPriceLab == null) {
        break missingId;
      }

      id = R.id.tvNavigation;
      TextView tvNavigation = rootView.findViewById(id);
      if (tvNavigation == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderCodeLab;
      TextView tvOrderCodeLab = rootView.findViewById(id);
      if (tvOrderCodeLab == null) {
        break missingId;
      }

      id = R.id.tvParkingNumber;
      TextView tvParkingNumber = rootView.findViewById(id);
      if (tvParkingNumber == null) {
        break missingId;
      }

      id = R.id.tvParkingNumberLab;
      TextView tvParkingNumberLab = rootView.findViewById(id);
      if (tvParkingNumberLab == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStartTimeLab;
      TextView tvStartTimeLab = rootView.findViewById(id);
      if (tvStartTimeLab == null) {
        break missingId;
      }

      // rootView and linearLayout3 are passed as the same object, so the two fields always refer
      // to one view.
      return new ItemParkingSpaceDetailBinding((LinearLayout) rootView, linearLayout3, tvBookingFree,
          tvBookingFreeLab, tvHighestPrice, tvHighestPriceLab, tvNavigation, tvOrder, tvOrderCode,
          tvOrderCodeLab, tvParkingNumber, tvParkingNumberLab, tvStartTime, tvStartTimeLab);
    }
    // Looks up the resource name of the failing id to build a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers handling a layout mismatch must catch NullPointerException, the type thrown for any
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
