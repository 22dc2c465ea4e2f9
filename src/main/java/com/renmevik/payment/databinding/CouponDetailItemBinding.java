/*
 * Builds a typed holder for one coupon detail row: inflate creates it from
 * R.layout.coupon_detail_item and bind resolves four child views by id. The root must be a
 * ConstraintLayout and every id must be found, otherwise bind throws and no binding is returned.
 */
package com.renmevik.payment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renmevik.base.widgets.PriceTextView;
import com.renmevik.payment.R;

/**
 * A view binding for the {@code coupon_detail_item.xml} layout resource.
 */
public final class CouponDetailItemBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the row; getRoot returns it.
   */
  private final ConstraintLayout rootView;

  /**
   * {@code orderContent} in the layout.
   */
  public final TextView orderContent;

  /**
   * {@code orderIcon} in the layout.
   */
  public final ImageView orderIcon;

  /**
   * {@code orderNum} in the layout.
   */
  public final TextView orderNum;

  /**
   * {@code orderPrice} in the layout.
   */
  public final PriceTextView orderPrice;

  private CouponDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderContent, @NonNull ImageView orderIcon, @NonNull TextView orderNum,
      @NonNull PriceTextView orderPrice) {
    this.rootView = rootView;
    this.orderContent = orderContent;
    this.orderIcon = orderIcon;
    this.orderNum = orderNum;
    this.orderPrice = orderPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row is neither given parent layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the row's own root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.coupon_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDetailItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If orderIcon is missing, for example, id ends as R.id.orderIcon and orderNum and orderPrice
    // are never searched for.
    missingId: {
      id = R.id.orderContent;
      TextView orderContent = (TextView) rootView.findViewById(id);
      if (orderContent == null) {
        break missingId;
      }

      id = R.id.orderIcon;
      ImageView orderIcon = (ImageView) rootView.findViewById(id);
      if (orderIcon == null) {
        break missingId;
      }

      id = R.id.orderNum;
      TextView orderNum = (TextView) rootView.findViewById(id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.orderPrice;
      PriceTextView orderPrice = (PriceTextView) rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      // Every view was found at this point; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new CouponDetailItemBinding((ConstraintLayout) rootView, orderContent, orderIcon,
          orderNum, orderPrice);
    }
    // The name of the first missing id goes into the message so the faulty layout entry can be
    // located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
