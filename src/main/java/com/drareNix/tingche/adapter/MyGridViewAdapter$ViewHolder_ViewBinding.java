/*
 * Finds the media image, delete icon and wrapping layout of a media grid cell in the given root
 * view and assigns them to MyGridViewAdapter.ViewHolder. unbind clears those fields and the stored
 * target. The constructor has to run before the holder's views are used, and unbind can be called
 * only once.
 */
package com.drareNix.tingche.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class MyGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyGridViewAdapter.ViewHolder target;

    @UiThread
    public MyGridViewAdapter$ViewHolder_ViewBinding(MyGridViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id, or a view of another type, throws at once with the field's name.
        target.mediaView = Utils.findRequiredViewAsType(source, R.id.mediaView, "field 'mediaView'", ImageView.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
        target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.media_layout, "field 'mediaLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyGridViewAdapter.ViewHolder target = this.target;
        // A null target means unbind already ran, and that is reported as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mediaView = null;
        target.delete = null;
        target.mediaLayout = null;
    }
}
