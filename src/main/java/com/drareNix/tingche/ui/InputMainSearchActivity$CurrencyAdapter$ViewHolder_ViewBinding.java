/*
 * Fills the row views of a CurrencyAdapter ViewHolder from its inflated item layout and clears
 * them again on unbind. The constructor only looks up and casts ten required views; no click
 * listeners are set, so unbind just nulls the fields, and it throws if called a second time.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class InputMainSearchActivity$CurrencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InputMainSearchActivity.CurrencyAdapter.ViewHolder target;

  @UiThread
  public InputMainSearchActivity$CurrencyAdapter$ViewHolder_ViewBinding(
      InputMainSearchActivity.CurrencyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // title and time are looked up with ids from android.support.v4.R rather than the app's R,
    // matching the ViewHolder's annotations; the item layout must contain views with those ids.
    target.title = Utils.findRequiredViewAsType(source, android.support.v4.R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, android.support.v4.R.id.time, "field 'time'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.numberAll = Utils.findRequiredViewAsType(source, R.id.numberAll, "field 'numberAll'", TextView.class);
    target.parkingLayout = Utils.findRequiredViewAsType(source, R.id.parkingLayout, "field 'parkingLayout'", LinearLayout.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The field is named distance but its id is distances; renaming either side breaks the lookup.
    target.distance = Utils.findRequiredViewAsType(source, R.id.distances, "field 'distance'", TextView.class);
    // view_line is typed as plain View, so it is stored without a cast.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    InputMainSearchActivity.CurrencyAdapter.ViewHolder target = this.target;
    // A cleared target means this holder was already unbound; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.title = null;
    target.time = null;
    target.number = null;
    target.numberAll = null;
    target.parkingLayout = null;
    target.address = null;
    target.price = null;
    target.distance = null;
    target.view_line = null;
  }
}
