/*
 * Assigns the plate number text and delete icon of a quick parking history row to
 * QuickRecordAdapter.ViewHolder, and unbind sets them back to null. The constructor runs first.
 * unbind works once and throws on any later call.
 */
package com.drareNix.tingche.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class QuickRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuickRecordAdapter.ViewHolder target;

    @UiThread
    public QuickRecordAdapter$ViewHolder_ViewBinding(QuickRecordAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the field name if the id is absent or the view is of another
        // type.
        target.plateNumber = Utils.findRequiredViewAsType(source, R.id.plate_number, "field 'plateNumber'", TextView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuickRecordAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.plateNumber = null;
        target.delete = null;
    }
}
