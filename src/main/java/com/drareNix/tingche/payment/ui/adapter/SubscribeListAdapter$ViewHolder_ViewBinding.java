/*
 * Looks up the three text views of a reservation row and stores them in
 * SubscribeListAdapter.ViewHolder, then nulls them on unbind. Each lookup throws, naming the
 * field, if an id is missing or has another view type. Unbind clears the held target first, so a
 * second call throws.
 */
package com.drareNix.tingche.payment.ui.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class SubscribeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SubscribeListAdapter.ViewHolder target;

    @UiThread
    public SubscribeListAdapter$ViewHolder_ViewBinding(SubscribeListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.cname = Utils.findRequiredViewAsType(source, R.id.cname, "field 'cname'", TextView.class);
        target.stopTime = Utils.findRequiredViewAsType(source, R.id.stop_time, "field 'stopTime'", TextView.class);
        target.payment = Utils.findRequiredViewAsType(source, R.id.payment, "field 'payment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cname = null;
        target.stopTime = null;
        target.payment = null;
    }
}
