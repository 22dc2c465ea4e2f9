/*
 * Connects the history fragment's view fields to views found by id in the inflated layout, and
 * clears them again on unbind. Unlike the current-records binding it sets no click listener, so
 * unbind only nulls the fields, and a second unbind throws.
 */
package com.drareNix.tingche.depositlibrary.fragmemt;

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

public class HistoryPaymentRecordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null and uses that to reject a second
     * call.
     */
    private HistoryPaymentRecordFragment target;

    @UiThread
    public HistoryPaymentRecordFragment_ViewBinding(HistoryPaymentRecordFragment target, View source) {
        this.target = target;

        // Each lookup fails with an error that uses the description string when the id is missing
        // or the view has another type.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.addCard = Utils.findRequiredViewAsType(source, R.id.linear_add_card, "field 'addCard'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before any field is nulled, so a repeated unbind fails at
        // the check.
        HistoryPaymentRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same five fields that the constructor set.
        target.viewStub = null;
        target.refreshLayout = null;
        target.mainLayout = null;
        target.addCard = null;
        target.recyclerView = null;
    }
}
