/*
 * Binds and releases the six item views of a coupon row for ExchangeCouponActivity's adapter. The
 * constructor looks up each view by id in the row view and stores it, cast to its declared type,
 * in the holder's field. unbind later nulls those fields and this object's own reference. The
 * holder's constructor calls ButterKnife.bind(this, view), which creates this binding.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class ExchangeCouponActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ExchangeCouponActivity.CurrencyAdapter.ViewHolder target;

    @UiThread
    public ExchangeCouponActivity$CurrencyAdapter$ViewHolder_ViewBinding(ExchangeCouponActivity.CurrencyAdapter.ViewHolder target,
                                                                         View source) {
        this.target = target;

        // findRequiredViewAsType fails if the row layout lacks the id or holds a view of another
        // type. The quoted field text names the field in that error.
        target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
        target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'leftLayout'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", AppCompatCheckBox.class);
        target.require = Utils.findRequiredViewAsType(source, R.id.require, "field 'require'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeCouponActivity.CurrencyAdapter.ViewHolder target = this.target;
        // Because target is cleared first, a second unbind throws here rather than nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.price = null;
        target.leftLayout = null;
        target.title = null;
        target.integral = null;
        target.select = null;
        target.require = null;
    }
}
