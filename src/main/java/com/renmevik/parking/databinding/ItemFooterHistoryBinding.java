/*
 * Binds the item_footer_history layout, a LinearLayout holding two required TextViews exposed as
 * clearMore and searchMore. Inflating hands the root to bind, which finds both by ID and throws
 * with the missing view's resource name if either is absent.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ItemFooterHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearMore;

  @NonNull
  public final TextView searchMore;

  private ItemFooterHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView clearMore,
      @NonNull TextView searchMore) {
    this.rootView = rootView;
    this.clearMore = clearMore;
    this.searchMore = searchMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFooterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFooterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the layout root; parent gets it afterwards
    // only if requested.
    View root = inflater.inflate(R.layout.item_footer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFooterHistoryBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its ID.
    int id;
    // clearMore is looked up first, so if both views are absent the message names clearMore; id
    // carries the failing ID out of the block.
    missingId: {
      id = R.id.clearMore;
      TextView clearMore = rootView.findViewById(id);
      if (clearMore == null) {
        break missingId;
      }

      id = R.id.searchMore;
      TextView searchMore = rootView.findViewById(id);
      if (searchMore == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new ItemFooterHistoryBinding((LinearLayout) rootView, clearMore, searchMore);
    }
    // getResourceName supplies a readable form of the numeric ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
