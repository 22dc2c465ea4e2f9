/*
 * Looks up the parking name and order number views of the vehicle detail header row and stores
 * them in HeadViewHolder, then nulls both on unbind. A lookup throws, naming the field, if its id
 * is missing or has another type.
 */
package com.drareNix.tingche.payment.ui.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class VehicleDetailsLayoutAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    private VehicleDetailsLayoutAdapter.HeadViewHolder target;

    @UiThread
    public VehicleDetailsLayoutAdapter$HeadViewHolder_ViewBinding(VehicleDetailsLayoutAdapter.HeadViewHolder target,
            View source) {
        this.target = target;

        target.parkingName = Utils.findRequiredViewAsType(source, R.id.parking_name, "field 'parkingName'", TextView.class);
        target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleDetailsLayoutAdapter.HeadViewHolder target = this.target;
        // The target is cleared before the fields, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parkingName = null;
        target.orderNumber = null;
    }
}
