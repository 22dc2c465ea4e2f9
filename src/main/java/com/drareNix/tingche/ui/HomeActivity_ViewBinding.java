/*
 * Attaches HomeActivity to its layout. The constructor looks up each required view under source
 * and either stores it in a HomeActivity field, wires a debouncing click listener that forwards to
 * onViewClicked, or both; thirteen views get listeners and nineteen fields are filled. For each
 * clickable view the binding keeps its own reference so that unbind can later detach the listener,
 * after which it nulls the activity fields and those references. The target field doubles as the
 * bound flag, so unbind can succeed only once.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.amap.api.maps.TextureMapView;
import com.drareNix.tingche.view.widget.CirclePageIndicator;
import com.renmevik.tingche.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private HomeActivity target;

  /**
   * Views that received click listeners, kept so unbind can remove each one. Ten of them exist
   * only here because the activity has no field for them; the other three mirror refresh,
   * indentLogin and indentRelative.
   */
  private View refreshView;
  private View indentLoginView;
  private View indentRelativeView;
  private View searchNearbyView;
  private View gridNewsView;
  private View gridBikeView;
  private View gridBindingView;
  private View gridSharedView;
  private View gridSearchView;
  private View gridPayView;
  private View gridManagerView;
  private View gridServiceView;
  private View leftLayoutView;

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, with or without a field; views that only need a
    // field go through findRequiredViewAsType directly.
    View view;
    // findRequiredViewAsType both finds and casts; a missing id or a view of the wrong class
    // throws with the quoted field description, so layout mismatches surface as soon as the
    // activity binds.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.navigationLayout, "field 'mTitleLayout'", LinearLayout.class);
    // The map widget is only stored here; the binding never calls into it.
    target.textureView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'textureView'", TextureMapView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'container'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.scrollViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'scrollViewPager'", AutoScrollViewPager.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.addressName = Utils.findRequiredViewAsType(source, R.id.addressName, "field 'addressName'", TextView.class);
    target.nearbyPark = Utils.findRequiredViewAsType(source, R.id.nearbyPark, "field 'nearbyPark'", TextView.class);
    // For views that are both a field and a click target, the raw view is found first, cast into
    // the field, and the uncast reference saved for unbind.
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", ImageView.class);
    refreshView = view;
    // The debouncing listener drops a tap that arrives while a previous tap is still being posted,
    // so a double tap triggers onViewClicked once; all clickable views share this one handler,
    // which tells them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iconIndent = Utils.findRequiredViewAsType(source, R.id.icon_home_indent, "field 'iconIndent'", ImageView.class);
    target.indentName = Utils.findRequiredViewAsType(source, R.id.indent_Name, "field 'indentName'", TextView.class);
    target.indentDetain = Utils.findRequiredViewAsType(source, R.id.indent_detain, "field 'indentDetain'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.home_indent_back, "field 'back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_indent_login, "field 'indentLogin' and method 'onViewClicked'");
    target.indentLogin = Utils.castView(view, R.id.home_indent_login, "field 'indentLogin'", Button.class);
    indentLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_indent, "field 'indentRelative' and method 'onViewClicked'");
    target.indentRelative = Utils.castView(view, R.id.relative_indent, "field 'indentRelative'", RelativeLayout.class);
    indentRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.indicaLin = Utils.findRequiredViewAsType(source, R.id.linear_dian, "field 'indicaLin'", LinearLayout.class);
    target.textAuthority = Utils.findRequiredViewAsType(source, R.id.text_authority, "field 'textAuthority'", TextView.class);
    target.textNews = Utils.findRequiredViewAsType(source, R.id.text_news, "field 'textNews'", TextView.class);
    // From here on the ids are click targets only: the description names just the method, and no
    // activity field is set.
    view = Utils.findRequiredView(source, R.id.search_nearby, "method 'onViewClicked'");
    searchNearbyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_grid_news, "method 'onViewClicked'");
    gridNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_grid_bike, "method 'onViewClicked'");
    gridBikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_grid_binding, "method 'onViewClicked'");
    gridBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_grid_shared, "method 'onViewClicked'");
    gridSharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_grid_search, "method 'onViewClicked'");
    gridSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_grid_pay, "method 'onViewClicked'");
    gridPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_grid_manager, "method 'onViewClicked'");
    gridManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_grid_service, "method 'onViewClicked'");
    gridServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click target; like every view saved here, it must also be detached in unbind.
    view = Utils.findRequiredView(source, R.id.leftLinearLayout, "method 'onViewClicked'");
    leftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local before nulling the field lets the rest of unbind clear the
    // activity while this binding already reports itself unbound, so a second call throws.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point HomeActivity's bound fields are null, so the activity must not touch them
    // once unbind has run.
    target.mTitleLayout = null;
    target.textureView = null;
    target.container = null;
    target.scrollView = null;
    target.scrollViewPager = null;
    target.layoutView = null;
    target.indicator = null;
    target.addressName = null;
    target.nearbyPark = null;
    target.refresh = null;
    target.iconIndent = null;
    target.indentName = null;
    target.indentDetain = null;
    target.back = null;
    target.indentLogin = null;
    target.indentRelative = null;
    target.indicaLin = null;
    target.textAuthority = null;
    target.textNews = null;

    // Each saved view has its listener removed before the reference is dropped; adding a new click
    // target means adding both steps here as well as the field and lookup above.
    refreshView.setOnClickListener(null);
    refreshView = null;
    indentLoginView.setOnClickListener(null);
    indentLoginView = null;
    indentRelativeView.setOnClickListener(null);
    indentRelativeView = null;
    searchNearbyView.setOnClickListener(null);
    searchNearbyView = null;
    gridNewsView.setOnClickListener(null);
    gridNewsView = null;
    gridBikeView.setOnClickListener(null);
    gridBikeView = null;
    gridBindingView.setOnClickListener(null);
    gridBindingView = null;
    gridSharedView.setOnClickListener(null);
    gridSharedView = null;
    gridSearchView.setOnClickListener(null);
    gridSearchView = null;
    gridPayView.setOnClickListener(null);
    gridPayView = null;
    gridManagerView.setOnClickListener(null);
    gridManagerView = null;
    gridServiceView.setOnClickListener(null);
    gridServiceView = null;
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
  }
}
