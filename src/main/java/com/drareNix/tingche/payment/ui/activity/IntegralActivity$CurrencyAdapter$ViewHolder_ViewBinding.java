/*
 * Binds the three text views of an IntegralActivity record row (remarks, time and points) into the
 * row's view holder and releases them in unbind. The holder constructor's ButterKnife.bind(this,
 * view) creates this binding. Each lookup fails if integral_item lacks the id or holds a view of
 * another type, and a second unbind throws.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class IntegralActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private IntegralActivity.CurrencyAdapter.ViewHolder target;

    @UiThread
    public IntegralActivity$CurrencyAdapter$ViewHolder_ViewBinding(IntegralActivity.CurrencyAdapter.ViewHolder target,
                                                                   View source) {
        this.target = target;

        target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralActivity.CurrencyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remarks = null;
        target.time = null;
        target.integral = null;
    }
}
