package com.drareNix.tingche.payment.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.payment.PaymentResources;

/**
 * Looks up each view of the coupon card by id. findRequiredViewAsType throws if a view is missing
 * or has a different type, so the layout and these fields must stay in step.
 */
public class MyCouponAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyCouponAdapter.ViewHolder target;

    @UiThread
    public MyCouponAdapter$ViewHolder_ViewBinding(MyCouponAdapter.ViewHolder target, View source) {
        this.target = target;

        target.couponItem = Utils.findRequiredViewAsType(source, PaymentResources.Id.coupon_item, "field 'couponItem'", ConstraintLayout.class);
        target.price = Utils.findRequiredViewAsType(source, PaymentResources.Id.price, "field 'price'", TextView.class);
        target.require = Utils.findRequiredViewAsType(source, PaymentResources.Id.require, "field 'require'", TextView.class);
        target.getTime = Utils.findRequiredViewAsType(source, PaymentResources.Id.getTime, "field 'getTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, PaymentResources.Id.endTime, "field 'endTime'", TextView.class);
        target.itemBg = Utils.findRequiredViewAsType(source, PaymentResources.Id.item_bg, "field 'itemBg'", ImageView.class);
    }

    /**
     * The target is cleared first, so a second unbind throws IllegalStateException. The views are
     * then nulled so the holder no longer references them.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyCouponAdapter.ViewHolder target = this.target;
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
