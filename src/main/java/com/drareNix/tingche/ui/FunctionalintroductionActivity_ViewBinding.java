/*
 * Binds the single image field of FunctionalintroductionActivity through a required typed lookup,
 * which fails if the id is missing or not an ImageView. unbind nulls that field and throws if
 * called again after target is cleared.
 */
package com.drareNix.tingche.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renmevik.tingche.R;

public class FunctionalintroductionActivity_ViewBinding implements Unbinder {
  private FunctionalintroductionActivity target;

  @UiThread
  public FunctionalintroductionActivity_ViewBinding(FunctionalintroductionActivity target,
      View source) {
    this.target = target;

    target.introduction = Utils.findRequiredViewAsType(source, R.id.introduction, "field 'introduction'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunctionalintroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the field makes a repeated unbind hit the
    // IllegalStateException above.
    this.target = null;

    target.introduction = null;
  }
}
