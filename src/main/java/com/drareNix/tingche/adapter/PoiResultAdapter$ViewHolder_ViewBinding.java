/*
 * Fills the address and name text fields of PoiResultAdapter.ViewHolder from a list row's views,
 * and clears them on unbind. Construction must come before any use of the holder. A second unbind
 * throws because the target was already dropped.
 */
package com.drareNix.tingche.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class PoiResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PoiResultAdapter.ViewHolder target;

    @UiThread
    public PoiResultAdapter$ViewHolder_ViewBinding(PoiResultAdapter.ViewHolder target, View source) {
        this.target = target;

        // Either lookup throws, naming its field, if the id is missing or the view is not a
        // TextView.
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PoiResultAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.address = null;
        target.addressName = null;
    }
}
