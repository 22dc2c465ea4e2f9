/*
 * Wraps the root of the space order item layout and eight text views taken from it, so an adapter
 * or screen can fill the item without repeated lookups. inflate builds the layout and passes its
 * root to bind; bind can also be used alone on a view built elsewhere. bind either returns a
 * binding in which every field is non-null or throws before any binding exists, so partially
 * filled bindings never reach callers.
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

/**
 * Instances are immutable: the fields are final and are set only by the private constructor that
 * bind calls.
 */
public final class ItemSpaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView cname;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView tvOrderCode;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeLab;

  @NonNull
  public final TextView tvParkingNumber;

  @NonNull
  public final TextView tvSearchDetail;

  private ItemSpaceOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView cname, @NonNull TextView state, @NonNull TextView tvOrderCode,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTimeLab,
      @NonNull TextView tvParkingNumber, @NonNull TextView tvSearchDetail) {
    this.rootView = rootView;
    this.address = address;
    this.cname = cname;
    this.state = state;
    this.tvOrderCode = tvOrderCode;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeLab = tvOrderTimeLab;
    this.tvParkingNumber = tvParkingNumber;
    this.tvSearchDetail = tvSearchDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes the inflater return the item root rather than parent, and that
    // root is what bind searches; the parent is still given so its layout parameters fit the root.
    View root = inflater.inflate(R.layout.item_space_order, parent, false);
    // When true, parent must not be null, because it is used directly to add the view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpaceOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eight lookups run in declaration order and each missing view ends the block at once, so
    // later lookups are skipped; id always holds the identifier of the view just searched.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cname;
      TextView cname = rootView.findViewById(id);
      if (cname == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.tvOrderCode;
      TextView tvOrderCode = rootView.findViewById(id);
      if (tvOrderCode == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = rootView.findViewById(id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeLab;
      TextView tvOrderTimeLab = rootView.findViewById(id);
      if (tvOrderTimeLab == null) {
        break missingId;
      }

      id = R.id.tvParkingNumber;
      TextView tvParkingNumber = rootView.findViewById(id);
      if (tvParkingNumber == null) {
        break missingId;
      }

      id = R.id.tvSearchDetail;
      TextView tvSearchDetail = rootView.findViewById(id);
      if (tvSearchDetail == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a root of another type makes this cast throw a
      // ClassCastException.
      return new ItemSpaceOrderBinding((LinearLayout) rootView, address, cname, state, tvOrderCode,
          tvOrderTime, tvOrderTimeLab, tvParkingNumber, tvSearchDetail);
    }
    // Example: if tvOrderTime is missing, the block is left with id set to R.id.tvOrderTime, so
    // its resource name appears in the message and the three later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
