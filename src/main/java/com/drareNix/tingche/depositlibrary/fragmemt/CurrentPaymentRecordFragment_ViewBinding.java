/*
 * Connects the fragment's view fields to views found by id in the inflated layout, and sends
 * clicks on the commit view to OnViewClicked. The constructor fills every field at once. unbind
 * clears the same fields and removes the click listener, and a second unbind throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;

public class CurrentPaymentRecordFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bindings are live; unbind sets it to null and uses that to reject a second
     * call.
     */
    private CurrentPaymentRecordFragment target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View viewCommit;

    @UiThread
    public CurrentPaymentRecordFragment_ViewBinding(final CurrentPaymentRecordFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an error that uses the description string when the id is missing
        // from the layout or the view has another type.
        target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.addCard = Utils.findRequiredViewAsType(source, R.id.linear_add_card, "field 'addCard'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.commit, "method 'OnViewClicked'");
        viewCommit = view;
        // A debouncing listener drops rapid repeat clicks before they reach OnViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.OnViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and cleared before the fields are nulled, so a repeated unbind fails
        // at the check instead of nulling fields again.
        CurrentPaymentRecordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewStub = null;
        target.refreshLayout = null;
        target.mainLayout = null;
        target.addCard = null;
        target.recyclerView = null;

        // Removing the listener drops the anonymous listener's reference to the fragment held by
        // the view.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
