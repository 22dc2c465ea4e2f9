/*
 * Connects a ComplaintAdviceRecordAdapter.ViewHolder to its record card layout: the constructor
 * finds the six views by id and assigns them to the holder's fields, and unbind sets the same
 * fields back to null.
 */
package com.drareNix.tingche.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.cardview.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ComplaintAdviceRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ComplaintAdviceRecordAdapter.ViewHolder target;

    @UiThread
    public ComplaintAdviceRecordAdapter$ViewHolder_ViewBinding(ComplaintAdviceRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field if the layout lacks that id or the view
        // has a different type.
        target.parkingName = Utils.findRequiredViewAsType(source, R.id.parking_name, "field 'parkingName'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.releaseTime = Utils.findRequiredViewAsType(source, R.id.release_time, "field 'releaseTime'", TextView.class);
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", CardView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintAdviceRecordAdapter.ViewHolder target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.parkingName = null;
        target.type = null;
        target.delete = null;
        target.content = null;
        target.releaseTime = null;
        target.cardView = null;
    }
}
