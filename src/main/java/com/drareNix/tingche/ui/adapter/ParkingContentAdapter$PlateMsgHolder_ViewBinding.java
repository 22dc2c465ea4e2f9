/*
 * Fills the ten view fields of a PlateMsgHolder from its row layout and empties them again on
 * unbind. The constructor searches the root view for each id and casts the result. It fills eight
 * text fields, which form two parallel sets (plain, and with the suffix 1), and two
 * constraint-layout containers. unbind drops its own holder reference before clearing the fields,
 * so a repeated call fails rather than running twice.
 */
package com.drareNix.tingche.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class ParkingContentAdapter$PlateMsgHolder_ViewBinding implements Unbinder {
  private ParkingContentAdapter.PlateMsgHolder target;

  @UiThread
  public ParkingContentAdapter$PlateMsgHolder_ViewBinding(ParkingContentAdapter.PlateMsgHolder target,
      View source) {
    this.target = target;

    // Any id missing from source, or bound to a view of another class, makes the lookup throw,
    // naming the field in the message.
    target.freeCharge = Utils.findRequiredViewAsType(source, R.id.freeCharge, "field 'freeCharge'", TextView.class);
    target.startPrice = Utils.findRequiredViewAsType(source, R.id.startPrice, "field 'startPrice'", TextView.class);
    target.highestPrice = Utils.findRequiredViewAsType(source, R.id.highestPrice, "field 'highestPrice'", TextView.class);
    target.parkTotal = Utils.findRequiredViewAsType(source, R.id.parkTotal, "field 'parkTotal'", TextView.class);
    target.freeCharge1 = Utils.findRequiredViewAsType(source, R.id.freeCharge1, "field 'freeCharge1'", TextView.class);
    target.startPrice1 = Utils.findRequiredViewAsType(source, R.id.startPrice1, "field 'startPrice1'", TextView.class);
    target.highestPrice1 = Utils.findRequiredViewAsType(source, R.id.highestPrice1, "field 'highestPrice1'", TextView.class);
    target.parkTotal1 = Utils.findRequiredViewAsType(source, R.id.parkTotal1, "field 'parkTotal1'", TextView.class);
    target.showDetail = Utils.findRequiredViewAsType(source, R.id.showDetail, "field 'showDetail'", ConstraintLayout.class);
    // The id parking_style, with an underscore, feeds the field parkingStyle; the quoted text
    // names the field, not the id.
    target.parkingStyle = Utils.findRequiredViewAsType(source, R.id.parking_style, "field 'parkingStyle'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParkingContentAdapter.PlateMsgHolder target = this.target;
    // Throws on the second call, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.freeCharge = null;
    target.startPrice = null;
    target.highestPrice = null;
    target.parkTotal = null;
    target.freeCharge1 = null;
    target.startPrice1 = null;
    target.highestPrice1 = null;
    target.parkTotal1 = null;
    target.showDetail = null;
    target.parkingStyle = null;
  }
}
