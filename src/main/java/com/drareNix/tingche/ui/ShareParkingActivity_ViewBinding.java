/*
 * Binds ShareParkingActivity's views and click handlers to a layout root, and undoes that binding.
 * The constructor looks up each required view by id, failing with the given field or method
 * description when a view is missing or has the wrong type. It stores the views in the activity's
 * package-visible fields and sends clicks on five views to onViewClicked. It keeps its own
 * references to those clickable views so unbind can detach their listeners, and unbind may run
 * only once.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.renmevik.tingche.R;

public class ShareParkingActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind finds null and throws.
     */
    private ShareParkingActivity target;

    /**
     * Kept only so unbind can remove the click listeners; touch_add, touch_reduce and
     * btn_navigation have no field in the activity.
     */
    private View viewBikeinfo;
    private View viewComeCenter;
    private View viewTouchAdd;
    private View viewTouchReduce;
    private View viewBtnNavigation;

    @UiThread
    public ShareParkingActivity_ViewBinding(final ShareParkingActivity target, View source) {
        this.target = target;

        View view;
        target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", TextureMapView.class);
        view = Utils.findRequiredView(source, R.id.bikeinfo, "field 'bikeinfo' and method 'onViewClicked'");
        target.bikeinfo = Utils.castView(view, R.id.bikeinfo, "field 'bikeinfo'", ImageView.class);
        viewBikeinfo = view;
        // DebouncingOnClickListener blocks further clicks on any of these views until its posted
        // re-enable runs, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.comeCenter, "field 'comeCenter' and method 'onViewClicked'");
        target.comeCenter = Utils.castView(view, R.id.comeCenter, "field 'comeCenter'", ImageView.class);
        viewComeCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.relativeTouch = Utils.findRequiredViewAsType(source, R.id.relative_touch, "field 'relativeTouch'", RelativeLayout.class);
        target.showDetain = Utils.findRequiredViewAsType(source, R.id.show_detain, "field 'showDetain'", RelativeLayout.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.addressDetain = Utils.findRequiredViewAsType(source, R.id.addressDetain, "field 'addressDetain'", TextView.class);
        // This view has no activity field; it is looked up only so its clicks can be sent to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.touch_add, "method 'onViewClicked'");
        viewTouchAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.touch_reduce, "method 'onViewClicked'");
        viewTouchReduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_navigation, "method 'onViewClicked'");
        viewBtnNavigation = view;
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
        // target is cleared first so a repeated call fails at once. Then the activity's view
        // fields are set to null and every listener is detached, so the views stop referring to
        // the activity.
        ShareParkingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bmapView = null;
        target.bikeinfo = null;
        target.comeCenter = null;
        target.relativeTouch = null;
        target.showDetain = null;
        target.addressName = null;
        target.distance = null;
        target.addressDetain = null;

        viewBikeinfo.setOnClickListener(null);
        viewBikeinfo = null;
        viewComeCenter.setOnClickListener(null);
        viewComeCenter = null;
        viewTouchAdd.setOnClickListener(null);
        viewTouchAdd = null;
        viewTouchReduce.setOnClickListener(null);
        viewTouchReduce = null;
        viewBtnNavigation.setOnClickListener(null);
        viewBtnNavigation = null;
    }
}
