/*
 * Looks up each of the eight child views of an invoice history row inside the given root view and
 * stores them in the matching fields of InvoiceHistoryRecordAdapter.ViewHolder, and unbind clears
 * them again. The constructor must run before the holder's fields are read. unbind may run only
 * once per binding, since the first call drops the held target.
 */
package com.drareNix.tingche.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class InvoiceHistoryRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private InvoiceHistoryRecordAdapter.ViewHolder target;

    @UiThread
    public InvoiceHistoryRecordAdapter$ViewHolder_ViewBinding(InvoiceHistoryRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from the row or the
        // view is not of the requested type, so a layout change shows up as soon as a row is
        // bound.
        target.plateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumber'", TextView.class);
        target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.durationTime = Utils.findRequiredViewAsType(source, R.id.duration_time, "field 'durationTime'", TextView.class);
        target.surplusDay = Utils.findRequiredViewAsType(source, R.id.surplus_day, "field 'surplusDay'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.applyTime = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'applyTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceHistoryRecordAdapter.ViewHolder target = this.target;
        // A second call finds the target already cleared and throws rather than quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plateNumber = null;
        target.totalPrice = null;
        target.startTime = null;
        target.durationTime = null;
        target.surplusDay = null;
        target.cardView = null;
        target.delete = null;
        target.applyTime = null;
    }
}
