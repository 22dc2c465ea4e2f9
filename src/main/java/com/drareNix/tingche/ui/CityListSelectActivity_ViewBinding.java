/*
 * Connects CityListSelectActivity to its layout. The constructor looks up nine required views and
 * stores each one in the activity. Three of them, the location row, the delete icon and the
 * floating button, also get listeners that forward clicks to the activity's onViewClicked. A
 * missing id or a view of the wrong class throws during construction. unbind may run once: it
 * nulls the activity reference first, so a repeat call throws, and then clears every bound field
 * and detaches the three listeners.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drareNix.tingche.view.widget.side.SideBar;
import com.renmevik.tingche.R;

public class CityListSelectActivity_ViewBinding implements Unbinder {
  private CityListSelectActivity target;

  /**
   * Kept only so unbind can remove the listeners; the activity's own fields are nulled separately.
   */
  private View viewLocation;

  private View viewDelete;

  private View viewFab;

  @UiThread
  public CityListSelectActivity_ViewBinding(final CityListSelectActivity target, View source) {
    this.target = target;

    // Each required lookup names its field in the description string, so a layout without that id
    // fails with an error that points at the field.
    target.mCityTextSearch = Utils.findRequiredViewAsType(source, R.id.cityInputText, "field 'mCityTextSearch'", EditText.class);
    target.mCurrentCityTag = Utils.findRequiredViewAsType(source, R.id.currentCityTag, "field 'mCurrentCityTag'", TextView.class);
    target.mCurrentCity = Utils.findRequiredViewAsType(source, R.id.currentCity, "field 'mCurrentCity'", TextView.class);
    target.sortListView = Utils.findRequiredViewAsType(source, R.id.country_lvcountry, "field 'sortListView'", ListView.class);
    target.mDialog = Utils.findRequiredViewAsType(source, R.id.dialog, "field 'mDialog'", TextView.class);
    target.mSidrbar = Utils.findRequiredViewAsType(source, R.id.sidrbar, "field 'mSidrbar'", SideBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.location, "field 'location' and method 'onViewClicked'");
    target.location = Utils.castView(view, R.id.location, "field 'location'", LinearLayout.class);
    viewLocation = view;
    // All three listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The field is FAB while the id is fab, so the description names the field as it is declared.
    view = Utils.findRequiredView(source, R.id.fab, "field 'FAB' and method 'onViewClicked'");
    target.FAB = Utils.castView(view, R.id.fab, "field 'FAB'", FloatingActionButton.class);
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCityTextSearch = null;
    target.mCurrentCityTag = null;
    target.mCurrentCity = null;
    target.sortListView = null;
    target.mDialog = null;
    target.mSidrbar = null;
    target.location = null;
    target.delete = null;
    target.FAB = null;

    // Removing the listeners drops the inner classes that hold the activity, so a view that
    // outlives the screen does not keep it reachable.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
