/*
 * Finds the activity's form views and two grids in the layout and assigns them to its fields.
 * Three of them, city, garagename and submit, get a debouncing click listener that forwards to
 * onViewClicked, so the activity's one handler serves all three. unbind clears every field and
 * listener again.
 */
package com.renmevik.tingche.bocking.ui.activity;

import com.renmevik.tingche.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;


public class ReleaseParkActivity_ViewBinding implements Unbinder {
  private ReleaseParkActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners even after the
   * target's fields are nulled.
   */
  private View cityView;

  private View garagenameView;

  private View submitView;

  @UiThread
  public ReleaseParkActivity_ViewBinding(final ReleaseParkActivity target, View source) {
    this.target = target;

    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = Utils.castView(view, R.id.city, "field 'city'", TextView.class);
    cityView = view;
    // DebouncingOnClickListener ignores quick repeated taps, so a double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.garagename, "field 'garagename' and method 'onViewClicked'");
    target.garagename = Utils.castView(view, R.id.garagename, "field 'garagename'", TextView.class);
    garagenameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.garageAddress = Utils.findRequiredViewAsType(source, R.id.garageAddress, "field 'garageAddress'", EditText.class);
    target.garageNo = Utils.findRequiredViewAsType(source, R.id.garageNo, "field 'garageNo'", EditText.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.userphone, "field 'userphone'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.plateRecycler = Utils.findRequiredViewAsType(source, R.id.plate_recycler, "field 'plateRecycler'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseParkActivity target = this.target;
    // Binding can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.username = null;
    target.city = null;
    target.garagename = null;
    target.garageAddress = null;
    target.garageNo = null;
    target.userphone = null;
    target.remarks = null;
    target.submit = null;
    target.plateRecycler = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the activity.
    cityView.setOnClickListener(null);
    cityView = null;
    garagenameView.setOnClickListener(null);
    garagenameView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
