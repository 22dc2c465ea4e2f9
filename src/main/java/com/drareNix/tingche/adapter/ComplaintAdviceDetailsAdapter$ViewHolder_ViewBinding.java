/*
 * Connects a ComplaintAdviceDetailsAdapter.ViewHolder to its item layout: the constructor looks up
 * the media image and the delete button by id and stores them in the holder, and unbind clears
 * them again.
 */
package com.drareNix.tingche.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ComplaintAdviceDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ComplaintAdviceDetailsAdapter.ViewHolder target;

    @UiThread
    public ComplaintAdviceDetailsAdapter$ViewHolder_ViewBinding(ComplaintAdviceDetailsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mediaView = Utils.findRequiredViewAsType(source, R.id.mediaView, "field 'mediaView'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ComplaintAdviceDetailsAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already nulled and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaView = null;
        target.delete = null;
    }
}
