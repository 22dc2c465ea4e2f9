/*
 * Wires ExchangeCouponActivity's four layout views into its fields and clears them again.
 * ButterKnife.bind(this) in initData creates this binding after setContentLayout, so the ids must
 * be in the content view by then. emptyText is not bound here, since showEmptyView looks it up
 * after inflating the stub.
 */
package com.drareNix.tingche.payment.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;

public class ExchangeCouponActivity_ViewBinding implements Unbinder {
    private ExchangeCouponActivity target;

    @UiThread
    public ExchangeCouponActivity_ViewBinding(ExchangeCouponActivity target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangeCouponActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
        target.mainLayout = null;
        target.viewStub = null;
    }
}
