/*
 * Looks up the six child views of a coupon row and stores them in the fields of the matching
 * MyCouponAdapter.ViewHolder, then nulls those fields again on unbind. The constructor fills every
 * field at once, and each binding can be unbound only once.
 */
package com.drareNix.tingche.payment.ui.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCouponAdapter.ViewHolder target;

    @UiThread
    public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
        this.target = target;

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
        MyCouponAdapter.ViewHolder target = this.target;
        // The held target is cleared before the fields, so a second unbind call finds it null and
        // throws instead of clearing fields again.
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
