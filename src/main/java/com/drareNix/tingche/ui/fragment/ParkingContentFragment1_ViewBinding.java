/*
 * Binds the views of a ParkingContentFragment1 layout to the fragment's fields and wires four
 * clickable views to its onViewClick, then undoes both on unbind. The constructor runs once
 * against the inflated root view and writes each looked-up view straight into the fragment's
 * fields. It keeps its own references only to the click views, so their listeners can be removed
 * later. unbind may be called only once; afterwards the fragment's view fields are null and clicks
 * no longer reach it.
 */
package com.drareNix.tingche.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.drareNix.tingche.utils.slidinglayout.SlidingUpPanelLayout;
import com.drareNix.tingche.view.MyGridView;
import com.renmevik.tingche.R;

public class ParkingContentFragment1_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the views. unbind sets this to null, which is how a second unbind
     * call is detected.
     */
    private ParkingContentFragment1 target;
    /**
     * Kept only so unbind can detach the click listener set on this view. The three fields after
     * it serve the same purpose for their own views.
     */
    private View leftLinearLayoutView;
    private View routeDivideView;
    private View navigationView;
    private View rightTextIvView;

    @UiThread
    public ParkingContentFragment1_ViewBinding(final ParkingContentFragment1 target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the quoted field if the id is absent or
        // the view is not of the given class. A layout change that drops or retypes any of these
        // views therefore fails here rather than at a later use.
        target.aMapView = Utils.findRequiredViewAsType(source, R.id.aMapView, "field 'aMapView'", TextureMapView.class);
        target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanelLayout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        target.detailHead = Utils.findRequiredViewAsType(source, R.id.detailHead, "field 'detailHead'", LinearLayout.class);
        target.aMapLayout = Utils.findRequiredViewAsType(source, R.id.aMapLayout, "field 'aMapLayout'", RelativeLayout.class);
        target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.navigationLayout, "field 'navigationLayout'", ConstraintLayout.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.parkingType = Utils.findRequiredViewAsType(source, R.id.parkingType, "field 'parkingType'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
        target.parkingName = Utils.findRequiredViewAsType(source, R.id.parkingName, "field 'parkingName'", TextView.class);
        target.freeCharge = Utils.findRequiredViewAsType(source, R.id.freeCharge, "field 'freeCharge'", TextView.class);
        target.startPrice = Utils.findRequiredViewAsType(source, R.id.startPrice, "field 'startPrice'", TextView.class);
        target.highestPrice = Utils.findRequiredViewAsType(source, R.id.highestPrice, "field 'highestPrice'", TextView.class);
        target.parkTotal = Utils.findRequiredViewAsType(source, R.id.parkTotal, "field 'parkTotal'", TextView.class);
        // The fields ending in 1 are bound to their own ids, separate from freeCharge, startPrice,
        // highestPrice and parkTotal above, so the layout holds two sets of these price views.
        target.freeCharge1 = Utils.findRequiredViewAsType(source, R.id.freeCharge1, "field 'freeCharge1'", TextView.class);
        target.startPrice1 = Utils.findRequiredViewAsType(source, R.id.startPrice1, "field 'startPrice1'", TextView.class);
        target.highestPrice1 = Utils.findRequiredViewAsType(source, R.id.highestPrice1, "field 'highestPrice1'", TextView.class);
        target.parkTotal1 = Utils.findRequiredViewAsType(source, R.id.parkTotal1, "field 'parkTotal1'", TextView.class);
        target.showDetail = Utils.findRequiredViewAsType(source, R.id.showDetail, "field 'showDetail'", ConstraintLayout.class);
        // Snake-case layout ids, such as parking_style here and up_more below, are mapped to
        // camel-case field names.
        target.parkingStyle = Utils.findRequiredViewAsType(source, R.id.parking_style, "field 'parkingStyle'", ConstraintLayout.class);
        target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", ConstraintLayout.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
        target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progressLayout, "field 'progressLayout'", LinearLayout.class);
        target.defaultText = Utils.findRequiredViewAsType(source, R.id.defaultText, "field 'defaultText'", TextView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
        target.upMore = Utils.findRequiredViewAsType(source, R.id.up_more, "field 'upMore'", TextView.class);

        // All four click views call the same onViewClick, which has to tell them apart by
        // v.getId(). The debouncing listener drops a click that arrives while an earlier debounced
        // click is still pending, so a quick double tap gives one call.
        view = Utils.findRequiredView(source, R.id.leftLinearLayout, "method 'onViewClick'");
        leftLinearLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.routeDivide, "method 'onViewClick'");
        routeDivideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.navigation, "method 'onViewClick'");
        navigationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.rightTextIv, "method 'onViewClick'");
        rightTextIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ParkingContentFragment1 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields keeps the fragment from holding the destroyed view hierarchy
        // reachable after its view is gone.
        target.aMapView = null;
        target.slidingUpPanelLayout = null;
        target.detailHead = null;
        target.aMapLayout = null;
        target.navigationLayout = null;
        target.address = null;
        target.parkingType = null;
        target.distance = null;
        target.parkingName = null;
        target.freeCharge = null;
        target.startPrice = null;
        target.highestPrice = null;
        target.parkTotal = null;
        target.freeCharge1 = null;
        target.startPrice1 = null;
        target.highestPrice1 = null;
        target.parkTotal1 = null;
        target.showDetail = null;
        target.parkingStyle = null;
        target.detail = null;
        target.gridView = null;
        target.progressLayout = null;
        target.defaultText = null;
        target.relativeLayout = null;
        target.upMore = null;

        // Removing each listener drops the anonymous class's hold on target. The view field is
        // then cleared as well, so this binding keeps no views.
        leftLinearLayoutView.setOnClickListener(null);
        leftLinearLayoutView = null;

        routeDivideView.setOnClickListener(null);
        routeDivideView = null;

        navigationView.setOnClickListener(null);
        navigationView = null;

        rightTextIvView.setOnClickListener(null);
        rightTextIvView = null;
    }
}
