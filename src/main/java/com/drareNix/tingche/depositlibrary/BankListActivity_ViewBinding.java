/*
 * Fills BankListActivity's recycler, add-card layout, main layout and view stub fields from the
 * source view, and sends debounced clicks on the commit view to onViewClicked. unbind clears those
 * fields and the click listener, and throws IllegalStateException if called a second time.
 */
package com.drareNix.tingche.depositlibrary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  private View commitView;

  @UiThread
  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.relativeAddCard = Utils.findRequiredViewAsType(source, R.id.linear_add_card, "field 'relativeAddCard'", RelativeLayout.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.viewStub = Utils.findRequiredViewAsType(source, R.id.view_stub, "field 'viewStub'", ViewStub.class);
    // The commit view is a click target rather than a field, so it is kept here only so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.commit, "method 'onViewClicked'");
    commitView = view;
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
    BankListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.relativeAddCard = null;
    target.mainLayout = null;
    target.viewStub = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
