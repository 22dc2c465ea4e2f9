/*
 * Fills RouteDivideActivity's annotated view fields from a root view. It also connects the
 * zoom-in, recenter and zoom-out views to the activity's onViewClicked through debouncing click
 * listeners. unbind undoes all of this once: it clears the fields, removes the listeners and
 * throws if the bindings are already cleared.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.renmevik.tingche.R;

public class RouteDivideActivity_ViewBinding implements Unbinder {
    private RouteDivideActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View touchAddView;
    private View comeCenterView;
    private View touchReduceView;

    @UiThread
    public RouteDivideActivity_ViewBinding(final RouteDivideActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails when the id is missing from the layout or the view has a
        // different type.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mMapView'", MapView.class);
        target.cname = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'cname'", TextView.class);
        target.navButton = Utils.findRequiredViewAsType(source, R.id.btn_navigation, "field 'navButton'", ImageView.class);
        target.backImage = Utils.findRequiredViewAsType(source, R.id.backImage, "field 'backImage'", ImageView.class);
        target.length = Utils.findRequiredViewAsType(source, R.id.distance, "field 'length'", TextView.class);
        target.addressDetain = Utils.findRequiredViewAsType(source, R.id.addressDetain, "field 'addressDetain'", TextView.class);
        // All three views share one handler, and onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.touch_add, "method 'onViewClicked'");
        touchAddView = view;
        // The debouncing listener ignores rapid repeat clicks before it calls the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comeCenter, "method 'onViewClicked'");
        comeCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.touch_reduce, "method 'onViewClicked'");
        touchReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RouteDivideActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.cname = null;
        target.navButton = null;
        target.backImage = null;
        target.length = null;
        target.addressDetain = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the activity.
        touchAddView.setOnClickListener(null);
        touchAddView = null;
        comeCenterView.setOnClickListener(null);
        comeCenterView = null;
        touchReduceView.setOnClickListener(null);
        touchReduceView = null;
    }
}
