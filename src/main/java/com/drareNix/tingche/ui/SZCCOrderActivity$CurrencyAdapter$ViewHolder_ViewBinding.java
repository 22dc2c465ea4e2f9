/*
 * Finds the car number, time and state text views in one order row and stores them on a
 * CurrencyAdapter.ViewHolder. unbind sets them to null once and throws IllegalStateException if
 * called again.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class SZCCOrderActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SZCCOrderActivity.CurrencyAdapter.ViewHolder target;

    @UiThread
    public SZCCOrderActivity$CurrencyAdapter$ViewHolder_ViewBinding(SZCCOrderActivity.CurrencyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", TextView.class);
        // The time view is found through an id from androidx.core's R instead of the app's R, so
        // the row layout has to use that id.
        target.time = Utils.findRequiredViewAsType(source, androidx.core.R.id.time, "field 'time'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SZCCOrderActivity.CurrencyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carNo = null;
        target.time = null;
        target.state = null;
    }
}
