/*
 * Binds the map_view layout view into PerServiceActivity's mapView field and clears that field
 * again on unbind.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renmevik.tingche.R;

public class PerServiceActivity_ViewBinding implements Unbinder {
    private PerServiceActivity target;

    @UiThread
    public PerServiceActivity_ViewBinding(PerServiceActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PerServiceActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
    }
}
