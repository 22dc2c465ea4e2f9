/*
 * Binds the item_parking_collect_footer_view layout to a field for its root LinearLayout only; no
 * child view is referenced. inflate loads the layout unattached, adds it to the parent when asked
 * and calls bind, which just wraps the root.
 */
package com.renmevik.parking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renmevik.parking.R;

public final class ItemParkingCollectFooterViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemParkingCollectFooterViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemParkingCollectFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemParkingCollectFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_parking_collect_footer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemParkingCollectFooterViewBinding bind(@NonNull View rootView) {
    // bind checks only for a null root and names it in the exception. A root that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemParkingCollectFooterViewBinding((LinearLayout) rootView);
  }
}
