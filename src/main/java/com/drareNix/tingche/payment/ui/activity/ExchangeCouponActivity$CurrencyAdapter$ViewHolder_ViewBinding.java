package com.drareNix.tingche.payment.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.payment.PaymentResources;

/**
 * Binds each ViewHolder field to its view in select_coupon_item. A missing view or a wrong type
 * fails at bind time, and the error message names the field.
 */
public class ExchangeCouponActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExchangeCouponActivity.CurrencyAdapter.ViewHolder target;

    @UiThread
    public ExchangeCouponActivity$CurrencyAdapter$ViewHolder_ViewBinding(ExchangeCouponActivity.CurrencyAdapter.ViewHolder target,
                                                                         View source) {
        // The target is kept only so unbind can clear the same fields later.
        this.target = target;

        target.price = Utils.findRequiredViewAsType(source, PaymentResources.Id.price, "field 'price'", TextView.class);
        target.leftLayout = Utils.findRequiredViewAsType(source, PaymentResources.Id.leftLayout, "field 'leftLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, PaymentResources.Id.title, "field 'title'", TextView.class);
        target.integral = Utils.findRequiredViewAsType(source, PaymentResources.Id.integral, "field 'integral'", TextView.class);
        target.select = Utils.findRequiredViewAsType(source, PaymentResources.Id.select, "field 'select'", AppCompatCheckBox.class);
        target.require = Utils.findRequiredViewAsType(source, PaymentResources.Id.require, "field 'require'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeCouponActivity.CurrencyAdapter.ViewHolder target = this.target;
        // Unbind may run only once. A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first so this binding no longer holds the holder.
        this.target = null;

        target.price = null;
        target.leftLayout = null;
        target.title = null;
        target.integral = null;
        target.select = null;
        target.require = null;
    }
}
