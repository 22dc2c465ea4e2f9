/*
 * Binds DepositSuccessActivity's three text views and routes taps on the commit view to
 * onViewClicked through a debounced listener; unbind clears the fields and detaches that listener,
 * once per instance.
 */
package com.drareNix.tingche.depositlibrary;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DepositSuccessActivity_ViewBinding implements Unbinder {
  private DepositSuccessActivity target;

  /**
   * The commit view has no field on the activity and is held only so unbind can remove its
   * listener.
   */
  private View viewCommit;

  @UiThread
  public DepositSuccessActivity_ViewBinding(final DepositSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.currentBankCard = Utils.findRequiredViewAsType(source, R.id.currentBankCard, "field 'currentBankCard'", TextView.class);
    target.targetData = Utils.findRequiredViewAsType(source, R.id.targetData, "field 'targetData'", TextView.class);
    target.depositPrice = Utils.findRequiredViewAsType(source, R.id.deposit_price, "field 'depositPrice'", TextView.class);
    // findRequiredView fails if the layout has no commit id; the view is used only for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DepositSuccessActivity target = this.target;
    // A repeat unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentBankCard = null;
    target.targetData = null;
    target.depositPrice = null;

    viewCommit.setOnClickListener(null);
    viewCommit = null;
  }
}
