/*
 * Binds NavigationActivity's two text fields, its list and its search layout, and routes taps on
 * either text field to onViewClicked. The two clickable views are kept in their own fields,
 * because unbind must detach their listeners after the activity's fields are nulled. Clicks pass
 * through DebouncingOnClickListener, so a rapid second tap is dropped instead of opening the
 * search screen twice.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  private View currentLoadView;

  private View targetLoadView;

  @UiThread
  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are separate steps here because the raw view is also needed to attach the
    // listener now and detach it in unbind.
    view = Utils.findRequiredView(source, R.id.currentLoad, "field 'currentLoad' and method 'onViewClicked'");
    target.currentLoad = Utils.castView(view, R.id.currentLoad, "field 'currentLoad'", EditText.class);
    currentLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.targetLoad, "field 'targetLoad' and method 'onViewClicked'");
    target.targetLoad = Utils.castView(view, R.id.targetLoad, "field 'targetLoad'", EditText.class);
    targetLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.pollSeach = Utils.findRequiredViewAsType(source, R.id.pollSeach, "field 'pollSeach'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NavigationActivity target = this.target;
    // A second unbind throws, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentLoad = null;
    target.targetLoad = null;
    target.listview = null;
    target.pollSeach = null;

    currentLoadView.setOnClickListener(null);
    currentLoadView = null;
    targetLoadView.setOnClickListener(null);
    targetLoadView = null;
  }
}
