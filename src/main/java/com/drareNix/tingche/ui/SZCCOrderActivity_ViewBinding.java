/*
 * Finds SZCCOrderActivity's refresh list, placeholder layout and placeholder text in a root view
 * and assigns them to its fields. unbind sets those fields to null once and throws
 * IllegalStateException if the bindings are already cleared.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.refresh.PullToRefreshListView;
import com.renmevik.tingche.R;

public class SZCCOrderActivity_ViewBinding implements Unbinder {
    private SZCCOrderActivity target;

    @UiThread
    public SZCCOrderActivity_ViewBinding(SZCCOrderActivity target, View source) {
        this.target = target;

        // The view with this id must be a PullToRefreshListView, or the typed lookup fails.
        target.refreshListView = Utils.findRequiredViewAsType(source, R.id.refreshListView, "field 'refreshListView'", PullToRefreshListView.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.defaultText = Utils.findRequiredViewAsType(source, R.id.defaultText, "field 'defaultText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SZCCOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshListView = null;
        target.mainLayout = null;
        target.defaultText = null;
    }
}
