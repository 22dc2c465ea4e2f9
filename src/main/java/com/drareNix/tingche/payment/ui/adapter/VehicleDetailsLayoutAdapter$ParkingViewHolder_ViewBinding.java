/*
 * Looks up the four text views of the parking-info row and stores them in ParkingViewHolder, then
 * nulls them on unbind. A lookup throws, naming the field, if its id is missing from the layout or
 * is not a TextView. A second unbind throws because the target is already null.
 */
package com.drareNix.tingche.payment.ui.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class VehicleDetailsLayoutAdapter$ParkingViewHolder_ViewBinding implements Unbinder {
    private VehicleDetailsLayoutAdapter.ParkingViewHolder target;

    @UiThread
    public VehicleDetailsLayoutAdapter$ParkingViewHolder_ViewBinding(VehicleDetailsLayoutAdapter.ParkingViewHolder target,
            View source) {
        this.target = target;

        // Ids and field names differ in places, for example the get_time id fills getTime and
        // shop_duration fills shopDuration, so renaming one needs the other kept in step.
        target.parkingNumber = Utils.findRequiredViewAsType(source, R.id.parkingNumber, "field 'parkingNumber'", TextView.class);
        target.vehicleType = Utils.findRequiredViewAsType(source, R.id.vehicleType, "field 'vehicleType'", TextView.class);
        target.getTime = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'getTime'", TextView.class);
        target.shopDuration = Utils.findRequiredViewAsType(source, R.id.shop_duration, "field 'shopDuration'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleDetailsLayoutAdapter.ParkingViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parkingNumber = null;
        target.vehicleType = null;
        target.getTime = null;
        target.shopDuration = null;
    }
}
