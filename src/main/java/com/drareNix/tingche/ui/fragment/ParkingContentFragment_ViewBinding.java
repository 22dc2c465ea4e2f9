/*
 * Connects a ParkingContentFragment to its inflated layout. Six views are looked up and stored in
 * the fragment's fields, and three clickable views forward clicks to the fragment's onViewClick.
 * unbind reverses this once, clearing the fragment's fields and removing the listeners; calling it
 * a second time throws.
 */
package com.drareNix.tingche.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.drareNix.tingche.utils.slidinglayout.SlidingUpPanelLayout;
import com.renmevik.tingche.R;

public class ParkingContentFragment_ViewBinding implements Unbinder {
    private ParkingContentFragment target;
    /**
     * Held only so unbind can remove the listener from this view; the same holds for the two
     * fields after it.
     */
    private View leftLinearLayoutView;
    private View routeDivideView;
    private View navigationView;

    @UiThread
    public ParkingContentFragment_ViewBinding(final ParkingContentFragment target, View source) {
        this.target = target;

        View view;
        target.aMapView = Utils.findRequiredViewAsType(source, R.id.aMapView, "field 'aMapView'", TextureMapView.class);
        target.slidingUpPanelLayout = Utils.findRequiredViewAsType(source, R.id.slidingUpPanelLayout, "field 'slidingUpPanelLayout'", SlidingUpPanelLayout.class);
        target.detailHead = Utils.findRequiredViewAsType(source, R.id.detailHead, "field 'detailHead'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.aMapLayout = Utils.findRequiredViewAsType(source, R.id.aMapLayout, "field 'aMapLayout'", RelativeLayout.class);
        target.navigationLayout = Utils.findRequiredViewAsType(source, R.id.navigationLayout, "field 'navigationLayout'", ConstraintLayout.class);

        // The three listeners share onViewClick, which must branch on v.getId(). Debouncing drops
        // a click that arrives while a previous one is still pending.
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
    }

    /**
     * Clearing target before anything else means a second call hits the null check and throws.
     * Overrides must call super.
     */
    @Override
    @CallSuper
    public void unbind() {
        ParkingContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aMapView = null;
        target.slidingUpPanelLayout = null;
        target.detailHead = null;
        target.recyclerView = null;
        target.aMapLayout = null;
        target.navigationLayout = null;

        // Detaching the listeners releases the captured fragment from views that may outlive this
        // binding.
        leftLinearLayoutView.setOnClickListener(null);
        leftLinearLayoutView = null;

        routeDivideView.setOnClickListener(null);
        routeDivideView = null;

        navigationView.setOnClickListener(null);
        navigationView = null;
    }
}
