/*
 * Fills the grid adapter holder's image, delete icon and container fields from an inflated item
 * view, and nulls them again on unbind. All three ids are required, so the constructor throws if
 * the item layout lacks any of them. unbind throws if called twice.
 */
package com.renmevik.tingche.bocking.ui.adapter;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;


public class MyGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyGridViewAdapter.ViewHolder target;

  @UiThread
  public MyGridViewAdapter$ViewHolder_ViewBinding(MyGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The constructor of MyGridViewAdapter.ViewHolder sizes mediaLayout right after this binding,
    // so that field must be set by the time it returns.
    target.mediaView = Utils.findRequiredViewAsType(source,R.id.mediaView, "field 'mediaView'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source,R.id.delete, "field 'delete'", ImageView.class);
    target.mediaLayout = Utils.findRequiredViewAsType(source,R.id.media_layout, "field 'mediaLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaView = null;
    target.delete = null;
    target.mediaLayout = null;
  }
}
