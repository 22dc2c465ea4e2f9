/*
 * Connects a HomeAdapter.CarouselHolder to its layout: the constructor finds the auto-scrolling
 * view pager and its page indicator by id and stores them in the holder, and unbind clears both
 * fields.
 */
package com.drareNix.tingche.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.drareNix.tingche.view.widget.CirclePageIndicator;
import com.renmevik.tingche.R;

public class HomeAdapter$CarouselHolder_ViewBinding implements Unbinder {
    private HomeAdapter.CarouselHolder target;

    @UiThread
    public HomeAdapter$CarouselHolder_ViewBinding(HomeAdapter.CarouselHolder target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", AutoScrollViewPager.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAdapter.CarouselHolder target = this.target;
        // Throws if the bindings were already cleared, so each binding is released once; an
        // override must still call this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.indicator = null;
    }
}
