/*
 * Connects a HomeAdapter.DividerHolder to its grid layout: the constructor finds the six tile
 * containers by id and stores them in the holder, which then attaches click handling to them;
 * unbind clears all six fields.
 */
package com.drareNix.tingche.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class HomeAdapter$DividerHolder_ViewBinding implements Unbinder {
    private HomeAdapter.DividerHolder target;

    @UiThread
    public HomeAdapter$DividerHolder_ViewBinding(HomeAdapter.DividerHolder target, View source) {
        this.target = target;

        // A tile id missing from the layout, or a view that is not a LinearLayout, makes the
        // lookup throw with the field name in its message.
        target.payLiner = Utils.findRequiredViewAsType(source, R.id.home_grid_pay, "field 'payLiner'", LinearLayout.class);
        target.searchLiner = Utils.findRequiredViewAsType(source, R.id.home_grid_search, "field 'searchLiner'", LinearLayout.class);
        target.sharedLinear = Utils.findRequiredViewAsType(source, R.id.home_grid_shared, "field 'sharedLinear'", LinearLayout.class);
        target.bindingLinear = Utils.findRequiredViewAsType(source, R.id.home_grid_binding, "field 'bindingLinear'", LinearLayout.class);
        target.bikeLinear = Utils.findRequiredViewAsType(source, R.id.home_grid_bike, "field 'bikeLinear'", LinearLayout.class);
        target.newsLinear = Utils.findRequiredViewAsType(source, R.id.home_grid_news, "field 'newsLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.DividerHolder target = this.target;
        // A cleared target means unbind already ran, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payLiner = null;
        target.searchLiner = null;
        target.sharedLinear = null;
        target.bindingLinear = null;
        target.bikeLinear = null;
        target.newsLinear = null;
    }
}
