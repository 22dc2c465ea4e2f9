/*
 * Butter Knife binding for ParkingListActivity: the constructor fills the activity's four view
 * fields from the inflated layout, and unbind sets them back to null. findRequiredViewAsType
 * throws when an id is missing or holds a view of another type, naming the field in its message.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.BaseSmartRefreshLayout;
import com.renmevik.tingche.R;

public class ParkingListActivity_ViewBinding implements Unbinder {
	private ParkingListActivity target;

	@UiThread
	public ParkingListActivity_ViewBinding(ParkingListActivity target, View source) {
		this.target = target;

		target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
		target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BaseSmartRefreshLayout.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ParkingListActivity target = this.target;
		// Unbind may run only once; target is cleared on the first call, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mainLayout = null;
		target.viewStub = null;
		target.refreshLayout = null;
		target.recyclerView = null;
	}
}
