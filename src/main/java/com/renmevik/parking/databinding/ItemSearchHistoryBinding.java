/*
 * Binds the item_search_history layout to typed fields: the root LinearLayout, the address and
 * park name text views and the navigation image. Both inflate overloads end in bind, which looks
 * each child up by id in the order address, ivNavigation, parkName. Only then does it call the
 * private constructor, so an instance is never built with a child missing.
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

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ImageView ivNavigation;

  @NonNull
  public final TextView parkName;

  private ItemSearchHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView address, @NonNull ImageView ivNavigation, @NonNull TextView parkName) {
    this.rootView = rootView;
    this.address = address;
    this.ivNavigation = ivNavigation;
    this.parkName = parkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only sizes the inflated root by its layout params. With attachToParent
    // true the root is then added, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed. getResourceName turns it into the
    // package:type/entry name used in the exception message.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.ivNavigation;
      ImageView ivNavigation = rootView.findViewById(id);
      if (ivNavigation == null) {
        break missingId;
      }

      id = R.id.parkName;
      TextView parkName = rootView.findViewById(id);
      if (parkName == null) {
        break missingId;
      }

      return new ItemSearchHistoryBinding((LinearLayout) rootView, address, ivNavigation, parkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
