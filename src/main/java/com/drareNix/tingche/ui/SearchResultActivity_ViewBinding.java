/*
 * Binds eight views of SearchResultActivity from a root view into the activity's fields, and
 * clears them again on unbind. The constructor needs the layout already inflated in source. unbind
 * works only once: a second call finds target null and throws.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted description if the id is missing from source or the view
    // has another class, so a layout change shows up here and not later as a null field.
    target.cname = Utils.findRequiredViewAsType(source, R.id.cname, "field 'cname'", TextView.class);
    target.juli = Utils.findRequiredViewAsType(source, R.id.juli, "field 'juli'", TextView.class);
    target.parkType = Utils.findRequiredViewAsType(source, R.id.parkType, "field 'parkType'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.infoLayout, "field 'infoLayout'", LinearLayout.class);
    target.parkAddress = Utils.findRequiredViewAsType(source, R.id.parkAddress, "field 'parkAddress'", TextView.class);
    target.surplus = Utils.findRequiredViewAsType(source, R.id.surplus, "field 'surplus'", TextView.class);
    target.butLayout = Utils.findRequiredViewAsType(source, R.id.butLayout, "field 'butLayout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is nulled, so the activity's fields can still be cleared
    // below.
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cname = null;
    target.juli = null;
    target.parkType = null;
    target.infoLayout = null;
    target.parkAddress = null;
    target.surplus = null;
    target.butLayout = null;
    target.layout = null;
  }
}
