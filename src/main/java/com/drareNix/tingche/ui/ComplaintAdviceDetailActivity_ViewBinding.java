/*
 * Copies six required views out of the inflated complaint detail layout into the activity's fields
 * when constructed, and unbind sets those fields back to null. The constructor must run once on
 * the UI thread with a view tree that holds every listed id, and unbind may be called only once
 * afterwards.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

/**
 * Connects the views of the complaint detail layout to the activity's fields; unbind clears them.
 */
public class ComplaintAdviceDetailActivity_ViewBinding implements Unbinder {
  private ComplaintAdviceDetailActivity target;

  @UiThread
  public ComplaintAdviceDetailActivity_ViewBinding(ComplaintAdviceDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has another view type, with the quoted field name
    // in the message, so a layout change breaks binding at once.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.parkingName = Utils.findRequiredViewAsType(source, R.id.parking_name, "field 'parkingName'", TextView.class);
    target.complaintId = Utils.findRequiredViewAsType(source, R.id.complaint_id, "field 'complaintId'", TextView.class);
    target.complaintTime = Utils.findRequiredViewAsType(source, R.id.complaint_time, "field 'complaintTime'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.replayContent = Utils.findRequiredViewAsType(source, R.id.replay_content, "field 'replayContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintAdviceDetailActivity target = this.target;
    // A second unbind throws here; the stored target is dropped before the fields are cleared, so
    // the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.parkingName = null;
    target.complaintId = null;
    target.complaintTime = null;
    target.remarks = null;
    target.replayContent = null;
  }
}
