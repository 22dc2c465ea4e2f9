/*
 * Looks up the payment row's four amount texts and its coupon area and stores them in
 * PayViewHolder, then nulls them all on unbind. Each lookup throws, naming the field, if its id is
 * missing or the view has another type. Unbind can run only once.
 */
package com.drareNix.tingche.payment.ui.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class VehicleDetailsLayoutAdapter$PayViewHolder_ViewBinding implements Unbinder {
    private VehicleDetailsLayoutAdapter.PayViewHolder target;

    @UiThread
    public VehicleDetailsLayoutAdapter$PayViewHolder_ViewBinding(VehicleDetailsLayoutAdapter.PayViewHolder target,
            View source) {
        this.target = target;

        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice_tv, "field 'totalPrice'", TextView.class);
        target.alreadyPay = Utils.findRequiredViewAsType(source, R.id.already_pay_tv, "field 'alreadyPay'", TextView.class);
        target.advancePay = Utils.findRequiredViewAsType(source, R.id.advance_pay_tv, "field 'advancePay'", TextView.class);
        target.couponPrice = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'couponPrice'", TextView.class);
        // The coupon_layout view must be a LinearLayout here, because it is bound to a
        // LinearLayout field that the adapter uses for coupon taps.
        target.couponLayout = Utils.findRequiredViewAsType(source, R.id.coupon_layout, "field 'couponLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleDetailsLayoutAdapter.PayViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.totalPrice = null;
        target.alreadyPay = null;
        target.advancePay = null;
        target.couponPrice = null;
        target.couponLayout = null;
    }
}
