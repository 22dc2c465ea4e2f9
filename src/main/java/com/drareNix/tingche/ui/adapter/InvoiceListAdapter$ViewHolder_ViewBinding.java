/*
 * Binds the views of one invoice row to the fields of an InvoiceListAdapter.ViewHolder and later
 * clears them. The constructor looks up each view by id in the row, and unbind sets the target and
 * every bound field back to null.
 */
package com.drareNix.tingche.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class InvoiceListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private InvoiceListAdapter.ViewHolder target;

    @UiThread
    public InvoiceListAdapter$ViewHolder_ViewBinding(InvoiceListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails here, and the
        // quoted field name appears in the error.
        target.cname = Utils.findRequiredViewAsType(source, R.id.parking_name, "field 'cname'", TextView.class);
        target.exchangeTime = Utils.findRequiredViewAsType(source, R.id.exchange_time, "field 'exchangeTime'", TextView.class);
        target.plateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumber'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.payment, "field 'price'", TextView.class);
        target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", AppCompatCheckedTextView.class);
        target.exchangeType = Utils.findRequiredViewAsType(source, R.id.exchange_type, "field 'exchangeType'", TextView.class);
        target.boxLayout = Utils.findRequiredViewAsType(source, R.id.boxLayout, "field 'boxLayout'", LinearLayout.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceListAdapter.ViewHolder target = this.target;
        // Unbinding works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its holder reference before it clears the holder's fields.
        this.target = null;

        target.cname = null;
        target.exchangeTime = null;
        target.plateNumber = null;
        target.price = null;
        target.select = null;
        target.exchangeType = null;
        target.boxLayout = null;
        target.cardView = null;
    }
}
