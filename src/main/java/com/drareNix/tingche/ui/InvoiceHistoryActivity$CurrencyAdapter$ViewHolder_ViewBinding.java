/*
 * Binds the three TextView fields of an invoice list row holder to the matching views in that row,
 * looking each up by id and failing at once if one is absent or of another type; unbind nulls the
 * same fields so the holder drops its view references.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.core.R;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class InvoiceHistoryActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InvoiceHistoryActivity.CurrencyAdapter.ViewHolder target;

    @UiThread
    public InvoiceHistoryActivity$CurrencyAdapter$ViewHolder_ViewBinding(InvoiceHistoryActivity.CurrencyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.price, "field 'price'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, com.renmevik.tingche.R.id.state, "field 'state'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceHistoryActivity.CurrencyAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding instance can be
        // cleared once only.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.price = null;
        target.state = null;
    }
}
