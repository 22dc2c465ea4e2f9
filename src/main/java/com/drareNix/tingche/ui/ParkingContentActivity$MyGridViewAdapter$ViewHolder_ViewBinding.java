/*
 * Fills the six view fields of the grid adapter's ViewHolder from a row view and later clears
 * them. The constructor looks up each id in source with findRequiredViewAsType, which fails when a
 * view is missing or has another class. unbind nulls the target reference first and then every
 * field.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ParkingContentActivity$MyGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ParkingContentActivity.MyGridViewAdapter.ViewHolder target;

    @UiThread
    public ParkingContentActivity$MyGridViewAdapter$ViewHolder_ViewBinding(ParkingContentActivity.MyGridViewAdapter.ViewHolder target,
                                                                           View source) {
        this.target = target;

        // The quoted field names appear in the error message when a lookup fails.
        target.carImage = Utils.findRequiredViewAsType(source, R.id.carImage, "field 'carImage'", ImageView.class);
        target.carNo = Utils.findRequiredViewAsType(source, R.id.carNo, "field 'carNo'", TextView.class);
        target.charging = Utils.findRequiredViewAsType(source, R.id.charging, "field 'charging'", ImageView.class);
        target.shared = Utils.findRequiredViewAsType(source, R.id.shared, "field 'shared'", ImageView.class);
        target.geomagnetic = Utils.findRequiredViewAsType(source, R.id.geomagnetic, "field 'geomagnetic'", ImageView.class);
        target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parentLayout, "field 'parentLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkingContentActivity.MyGridViewAdapter.ViewHolder target = this.target;
        // Because target is cleared before the fields, unbind works only once; a second call sees
        // null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carImage = null;
        target.carNo = null;
        target.charging = null;
        target.shared = null;
        target.geomagnetic = null;
        target.parentLayout = null;
    }
}
