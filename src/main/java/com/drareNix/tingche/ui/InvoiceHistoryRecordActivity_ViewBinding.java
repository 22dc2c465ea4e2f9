/*
 * Connects the record screen's layout, refresh layout, RecyclerView and ViewStub fields to views
 * found by id in the source view, and nulls them on unbind; each lookup throws if the view is
 * missing or of another type.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;

public class InvoiceHistoryRecordActivity_ViewBinding implements Unbinder {
    private InvoiceHistoryRecordActivity target;

    @UiThread
    public InvoiceHistoryRecordActivity_ViewBinding(InvoiceHistoryRecordActivity target, View source) {
        this.target = target;

        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Bound as the stub itself; after inflation the field still points at the stub, not the
        // layout that replaced it.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvoiceHistoryRecordActivity target = this.target;
        // A second unbind throws, as target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainLayout = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.viewStub = null;
    }
}
