/*
 * Binds the item_show_address_detail layout to typed fields: its root LinearLayout, the address
 * and addressName text views and the textThere image view. inflate produces an unattached view,
 * adds it to the parent only on request, and passes it to bind. bind resolves the three children
 * by id before the private constructor stores them.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ItemShowAddressDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView addressName;

  @NonNull
  public final ImageView textThere;

  private ItemShowAddressDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView address, @NonNull TextView addressName, @NonNull ImageView textThere) {
    this.rootView = rootView;
    this.address = address;
    this.addressName = addressName;
    this.textThere = textThere;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_show_address_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowAddressDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressName;
      TextView addressName = rootView.findViewById(id);
      if (addressName == null) {
        break missingId;
      }

      // The field textThere is found under R.id.text_there and must be an ImageView. A view of
      // another type with that id fails at this assignment with a ClassCastException.
      id = R.id.text_there;
      ImageView textThere = rootView.findViewById(id);
      if (textThere == null) {
        break missingId;
      }

      return new ItemShowAddressDetailBinding((LinearLayout) rootView, address, addressName, textThere);
    }
    // Reached only after a break. id holds the first id whose lookup returned null, and the
    // NullPointerException carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
