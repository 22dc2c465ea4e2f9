/*
 * Fills the six view fields of one coupon row's holder from the row view, so the adapter's bind
 * step can write text and images into them without further lookups. Each lookup fails at once,
 * naming the field, if the id is missing or the view has another type. unbind may run once: it
 * nulls the holder's fields, and a second call throws.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class SelectCouponActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SelectCouponActivity.CurrencyAdapter.ViewHolder target;

  @UiThread
  public SelectCouponActivity$CurrencyAdapter$ViewHolder_ViewBinding(SelectCouponActivity.CurrencyAdapter.ViewHolder target, View source) {
    this.target = target;

    // This is the row's root layout; the adapter casts its layout params to RecyclerView's type to
    // set side margins.
    target.couponItem = Utils.findRequiredViewAsType(source, R.id.coupon_item, "field 'couponItem'", ConstraintLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.require = Utils.findRequiredViewAsType(source, R.id.require, "field 'require'", TextView.class);
    target.getTime = Utils.findRequiredViewAsType(source, R.id.getTime, "field 'getTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.endTime, "field 'endTime'", TextView.class);
    target.itemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'itemBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCouponActivity.CurrencyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponItem = null;
    target.price = null;
    target.require = null;
    target.getTime = null;
    target.endTime = null;
    target.itemBg = null;
  }
}
