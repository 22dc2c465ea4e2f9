/*
 * Looks up four child views of a fragment's root view by ID and stores them in the fragment's
 * fields, then clears those fields on unbind. The constructor runs on the UI thread before the
 * fragment uses the fields, and unbind may be called only once.
 */
package com.drareNix.tingche.yijian.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;

public class RecommendedFragment_ViewBinding implements Unbinder{

    private RecommendedFragment target;

    @UiThread
    public RecommendedFragment_ViewBinding(RecommendedFragment target, View view) {
        this.target = target;
        // Each lookup throws an exception naming the field when the view is missing or has another
        // type, so the layout and the field types must agree.
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refreshLayout,"field 'refreshLayout'", BaseSmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mainLayout = Utils.findRequiredViewAsType(view, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
        target.viewStub = Utils.findRequiredViewAsType(view, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendedFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeat call fail at the null check above.
        this.target = null;
        target.refreshLayout = null;
        target.recyclerView = null;
        target.mainLayout = null;
        target.viewStub = null;
    }

}
